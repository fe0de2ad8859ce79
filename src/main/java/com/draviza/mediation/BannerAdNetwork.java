package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.BannerSize;

import java.util.Hashtable;

/**
 * Base of the banner adapters. The pending fields hold the newest banner request that had to wait.
 */
public abstract class BannerAdNetwork extends AdNetwork {
    /**
     * Which network's banner each view shows now.
     */
    public static final Hashtable<CAMediatedBannerView, BannerAdNetwork> shownBanners = new Hashtable<>();
    public Activity pendingActivity;
    public CAMediatedBannerView pendingMediatedBannerView;
    public BannerSize pendingBannerSize;

    public abstract void loadBanner(Activity activity, CAMediatedBannerView mediatedBannerView, BannerSize mBannerSize);

    public abstract boolean isBannerSizeSupported(BannerSize mBannerSize);

    public abstract void destroyBanner();

    public void loadRecentBanner() {
        pendingRequest.isPending = false;
        loadBanner(pendingActivity, pendingMediatedBannerView, pendingBannerSize);
    }

    public void updateHastable(CAMediatedBannerView mediatedBannerView, Activity activity) {
        shownBanners.put(mediatedBannerView, this);
    }
}
