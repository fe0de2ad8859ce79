/*
 * Relays InMobi banner callbacks for one load to the CAInmobiBannerAd that started it and to the
 * DraviZa mediator. CAInmobiBannerAd.loadBanner creates one per request, so each callback acts on
 * that request's container and activity. If loadBanner parked a newer request while this load was
 * in flight, both load outcomes are dropped and the newest request is loaded instead. Otherwise a
 * success either shows the banner or reports a refresh of one already shown, and a failure marks
 * the ad Failed and asks DraviZa to handle the failure.
 */
package com.draviza.mediation.inmobi;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.RequestState;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

class CAInmobiBannerAd$1 extends BannerAdEventListener {
    final CAInmobiBannerAd bannerAd;
    final CAMediatedBannerView mediatedBannerView;
    final Activity activity;

    CAInmobiBannerAd$1(CAInmobiBannerAd aBannerAd, CAMediatedBannerView aMediatedBannerView,Activity aActivity)
    {
        bannerAd = aBannerAd;
        mediatedBannerView = aMediatedBannerView;

        activity = aActivity;
    }
    @Override
    public void onAdFetchSuccessful(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
        CALogManager.Instance().Log(
                CALogManager.LogType.INFO
                ,this.getClass().getSimpleName()
                ,"onAdFetchSuccessful Callback"
                , ""
                , "");
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
        // A parked request supersedes this result, so the new banner is destroyed. Moving the
        // state off Requested matters because loadBanner parks every request while the state is
        // Requested.
        if(bannerAd.pendingRequest.isPending) {

            bannerAd.isAdLoaded = RequestState.Failed;
            bannerAd.destroyBanner();
            bannerAd.loadRecentBanner();
            return;
        }
        CALogManager.Instance().Log(
                CALogManager.LogType.INFO
                ,this.getClass().getSimpleName()
                ,"onAdLoadSucceeded Callback"
                , ""
                , "");

        // loadBanner resets isShown before each load and showBanner sets it, so true here means
        // the view is already in the container. A later load into the same view is reported as a
        // refresh with loaded true rather than added again.
        if(bannerAd.isShown){
            bannerAd.onShowSuccess(true);
            if (mediatedBannerView.getBannerListener() != null) {
                mediatedBannerView.getBannerListener().onBannerAdRefreshEvent();
            }
        }
        else {
            // Completed must be set before showBanner, which only attaches the view in that state.
            bannerAd.isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(AdNetworkName.INMOBIBANNERAD, AdFormat.BANNER);
            bannerAd.showBanner(activity, mediatedBannerView);
        }


    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        if(bannerAd.pendingRequest.isPending) {

            bannerAd.isAdLoaded = RequestState.Failed;
            bannerAd.destroyBanner();
            bannerAd.loadRecentBanner();
            return;
        }
        CALogManager.Instance().Log(
                CALogManager.LogType.ERROR
                , this.getClass().getSimpleName()
                , "onAdLoadFailed Callback"
                , "Failed to load ad with error"
                , inMobiAdRequestStatus.getMessage());
        bannerAd.isAdLoaded = RequestState.Failed;
        DraviZa.Instance().onBannerAdLoadFailed(AdNetworkName.INMOBIBANNERAD,activity, mediatedBannerView);
    }

    @Override
    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        // Clicks are not filtered by state, so a click on a refreshed banner is reported as well.
        DraviZa.Instance().onBannerAdClick(bannerAd);
        if (mediatedBannerView.getBannerListener() != null) {
            mediatedBannerView.getBannerListener().onBannerAdClickEvent();
        }

    }


}
