/*
 * Connects the InMobi banner SDK to the mediation layer's banner contract. initialize must accept
 * a usable appID first, and it starts the shared CAInmobi SDK once with this object as its
 * callback. loadBanner builds a fresh InMobiBanner for each request, sized from BannerSize in dp
 * and wired to a CAInmobiBannerAd$1 listener. That listener calls showBanner, which moves the view
 * into the CAMediatedBannerView. isAdLoaded moves from Requested to Completed to Idle, and
 * together with isShown it is shared with the listener. pendingRequest and the pending* fields
 * hold a single request that is deferred until the SDK starts or the in-flight load ends.
 */
package com.draviza.mediation.inmobi;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.draviza.mediation.BannerAdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

public class CAInmobiBannerAd extends BannerAdNetwork implements AdNetworkInitializeListener {
    private InMobiBanner bannerView;
    private BannerAdEventListener bannerAdEventListener;


    public boolean initialize(boolean isDebug, Activity aActivity) {
        // The appID must be non-null, non-empty and, after trimming, not "-1". Otherwise the
        // adapter stays uninitialized and every loadBanner fails at once.
        if(!TextUtils.isEmpty( adIDs.get("appID") )&& !adIDs.get("appID").trim().equals("-1"))
        {
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    ,this.getClass().getSimpleName()
                    ,"initialize"
                    , "called "
                    , adIDs.get("appID"));
            if (!isInitialized) {
                // The flag is set before the SDK finishes starting, so true only means the adapter
                // is accepted; loadBanner checks CAInmobi readiness separately. If CAInmobi was
                // already started, this object gets no onAdNetworkInitialized call, which is fine
                // because loadBanner does not park in that case.
                isInitialized = true;
                if(!CAInmobi.Instance().isInitialized())
                {
                    CAInmobi.Instance().initialize(aActivity,adIDs.get("appID"),isDebug,this);
                }

            }
        }
        else
        {
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    ,this.getClass().getSimpleName()
                    ,"initialize"
                    , "Failed to call initialize"
                    , adIDs.get("appID"));
        }
        return isInitialized;
    }

    public void loadBanner(Activity activity, CAMediatedBannerView mediatedBannerView,BannerSize mBannerSize) {
        if(!isInitialized){
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    , this.getClass().getSimpleName()
                    , "loadBanner"
                    , networkName+" not initialized"
                    , "");
            DraviZa.Instance().onBannerAdLoadFailed(AdNetworkName.INMOBIBANNERAD,activity,mediatedBannerView);
            return;
        }
        // These are stored before the park check, so a parked request always holds the latest
        // activity, container and size.
        pendingActivity = activity;
        pendingMediatedBannerView = mediatedBannerView;
        pendingBannerSize = mBannerSize;
        // While the SDK starts or another load is in flight, only the newest request is kept;
        // onAdNetworkInitialized and CAInmobiBannerAd$1 load it through loadRecentBanner.
        if(!CAInmobi.Instance().isInitialized() || isAdLoaded == RequestState.Requested)
        {
            pendingRequest.isPending = true;
            return;
        }
        CALogManager.Instance().Log(
                CALogManager.LogType.INFO
                ,this.getClass().getSimpleName()
                ,"loadBanner"
                , "called "
                , adIDs.get("bannerID"));
        // The previous banner is destroyed before it is replaced, so at most one InMobiBanner is
        // held.
        destroyBanner();
        // A bannerID that is not a decimal long makes Long.parseLong throw NumberFormatException
        // out of loadBanner.
        bannerView = new InMobiBanner(activity, Long.parseLong(adIDs.get("bannerID")));
        bannerAdEventListener = new CAInmobiBannerAd$1(this, mediatedBannerView, activity);
        bannerView.setListener(bannerAdEventListener);
        setBannerLayoutParams(bannerView, getAdSize(mBannerSize), activity);
        // With isShown false, the listener's first success goes down the show path instead of the
        // refresh path.
        isShown = false;
        // Requested is set before load() so that any loadBanner arriving during the load is
        // parked.
        isAdLoaded = RequestState.Requested;
        bannerView.load();
    }
    public boolean showBanner(Activity activity, CAMediatedBannerView mediatedBannerView) {
        CALogManager.Instance().Log(
                CALogManager.LogType.INFO
                , this.getClass().getSimpleName()
                , "showBanner"
                , "called "
                , "");
        // Showing needs a live view, a Completed load and a container; otherwise it returns false
        // and changes nothing.
        if (bannerView != null && isAdLoaded == RequestState.Completed && mediatedBannerView!=null) {
            mediatedBannerView.destroyBanner();
            updateHastable(mediatedBannerView,activity);
            mediatedBannerView.addView(bannerView);
            if(mediatedBannerView.getBannerListener() !=null){
                mediatedBannerView.getBannerListener().onBannerAdShownEvent();
            }
            onShowSuccess(false);
            isShown = true;
            // After a show the state is Idle, so a second showBanner without a new load returns
            // false.
            isAdLoaded = RequestState.Idle;
            return true;
        }
        return false;

    }


    /**
     * Only the five sizes mapped in getAdSize are accepted; any other BannerSize returns false.
     */
    @Override
    public boolean isBannerSizeSupported(BannerSize mBannerSize)
    {
        switch(mBannerSize)
        {
            case Banner:
            {
                return true;
            }
            case IABBanner:
            {
                return true;
            }
            case Leaderboard:
            {
                return true;
            }
            case LargeBanner:
            {
                return true;
            }
            case MediumRectangle:
            {
                return true;
            }

        }
        return false;
    }
    /**
     * Sizes are in dp. Unmapped values fall through to 320x50.
     */
    private InmobiAdSize getAdSize(BannerSize mBannerSize)
    {
        switch(mBannerSize)
        {
            case Banner:
            {
                return new InmobiAdSize(320,50);
            }
            case IABBanner:
            {
                return new InmobiAdSize(468,60);
            }
            case Leaderboard:
            {
                return new InmobiAdSize(728,90);
            }
            case LargeBanner:
            {
                return new InmobiAdSize(320,100);
            }
            case MediumRectangle:
            {
                return new InmobiAdSize(300,250);
            }
            default:
            {

            }
        }
        return new InmobiAdSize(320,50);
    }
    @Override
    public void onAdNetworkInitialized(boolean isSuccess) {

        // Only a parked request is acted on. On failure the flag is cleared and the failure is
        // reported with the stored activity and container.
        if(pendingRequest.isPending){
            if(isSuccess) {
                loadRecentBanner();
            }
            else
            {
                pendingRequest.isPending = false;
                DraviZa.Instance().onBannerAdLoadFailed(AdNetworkName.INMOBIBANNERAD,pendingActivity,pendingMediatedBannerView);
            }
        }
    }

    /**
     * The banner is placed at the bottom centre of a RelativeLayout parent.
     */
    private void setBannerLayoutParams(InMobiBanner bannerView,InmobiAdSize bannerSize,Activity activity) {
        int width = toPixelUnits(bannerSize.getWidth(),activity);
        int height = toPixelUnits(bannerSize.getHeight(),activity);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerView.setLayoutParams(relativeLayoutParams);

    }
    /**
     * For example, at density 2.75 a 320x50 dp banner becomes 880 px by Math.round(137.5) = 138
     * px.
     */
    private int toPixelUnits(int dipUnit,Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(density * dipUnit);
    }
    /**
     * showBanner passes false on the first show, and the listener passes true when an
     * already-shown view reloads.
     */
    final void onShowSuccess(boolean loaded) {
        DraviZa.Instance().onBannerAdShowSuccess(this,loaded);
    }
    @Override
    public void destroyBanner(){
        if(bannerView != null){
            bannerView.destroy();
            // The reference is nulled so that showBanner's null check fails and repeated calls do
            // nothing.
            bannerView = null;
        }
    }

    private class InmobiAdSize {
        private int width,height;
        public InmobiAdSize(int aWidth,int aHeight)
        {
            width = aWidth;
            height = aHeight;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

}
