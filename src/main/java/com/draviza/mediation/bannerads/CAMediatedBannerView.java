package com.draviza.mediation.bannerads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.draviza.mediation.BannerAdNetwork;
import com.draviza.mediation.listeners.BannerAdListener;

/**
 * The view an app places where banners show; an adapter puts its banner in it.
 */
public class CAMediatedBannerView extends RelativeLayout {
    private BannerAdListener bannerListener;

    public CAMediatedBannerView(Context context) {
        super(context);
    }

    public BannerAdListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void destroyBanner() {
        removeAllViews();
        BannerAdNetwork.shownBanners.remove(this);
    }
}
