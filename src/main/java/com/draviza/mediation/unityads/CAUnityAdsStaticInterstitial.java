/*
 * Serves Unity Ads interstitials from the fixed placement "static" for the DraviZa mediator.
 * initialize registers with the shared CAUnityAdsManager as a listener and starts that manager if
 * it is not running. requestAd calls UnityAds.load once both the adapter and the manager are
 * initialized. It fails at once if the adapter was never initialized, and parks one request if
 * only the manager is still starting; onAdNetworkInitialized then replays that request or reports
 * failure. Readiness for showing is read from UnityAds.isReady rather than from isAdLoaded, and
 * start and finish events for this placement are relayed to DraviZa as a show success and a close.
 */
package com.draviza.mediation.unityads;

import android.app.Activity;
import android.text.TextUtils;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class CAUnityAdsStaticInterstitial extends AdNetwork implements IUnityAdsLoadListener
, CAUnityAdsListener,AdNetworkInitializeListener{
    /**
     * This one id is used for load, isReady, show and the callback filters, whatever placeholder
     * is requested.
     */
    private String interstitialPlacementId = "static";
    public boolean initialize(boolean isDebug, Activity aActivity) {
        // A null, empty or "-1" appID leaves the adapter uninitialized, which makes requestAd fail
        // immediately.
        if(!TextUtils.isEmpty( adIDs.get("appID") )&& !adIDs.get("appID").trim().equals("-1"))
        {
            if (!isInitialized) {

                CALogManager.Instance().Log(
                        CALogManager.LogType.INFO
                        , this.getClass().getSimpleName()
                        , "initialize"
                        , "called "
                        , adIDs.get("appID"));

                // Registration comes before the manager is started and is guarded by
                // isInitialized, so the adapter is added once and receives start and finish
                // events.
                CAUnityAdsManager.Instance().addListener(this);
                isInitialized = true;
                if (!CAUnityAdsManager.Instance().isInitialized())
                    CAUnityAdsManager.Instance().initialize(aActivity, adIDs.get("appID"), this);
            }
        }
        else
        {
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    , this.getClass().getSimpleName()
                    , "initialize"
                    , "Failed to call initialize"
                    , adIDs.get("appID"));
        }
        return isInitialized;
    }

    /**
     * Both the adapter's flag and the shared manager must be ready. initialize alone can return
     * true while this still returns false.
     */
    @Override
    public boolean isInitialized() {
        if(isInitialized && CAUnityAdsManager.Instance().isInitialized())
            return true;
        return  false;

    }
    public void requestAd(PlaceholderName placeholderName) {
        // This checks the field, not isInitialized(), so only a missing appID fails here; a
        // manager that is still starting leads to parking below.
        if(!isInitialized){
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    , this.getClass().getSimpleName()
                    , "requestAd"
                    , networkName+" not initialized"
                    , "");
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
            return;
        }
        if(!CAUnityAdsManager.Instance().isInitialized())
        {
            CALogManager.Instance().Log(
                    CALogManager.LogType.INFO
                    , this.getClass().getSimpleName()
                    , "requestAd"
                    , "adding in pending "
                    , "");
            // A single slot is kept, so a later call before the manager starts replaces the
            // earlier placeholder.
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        CALogManager.Instance().Log(
                CALogManager.LogType.INFO
                , this.getClass().getSimpleName()
                , "requestAd"
                , "called "
                , adIDs.get("appID"));
        isAdLoaded = RequestState.Requested;
        // The outcome arrives through onUnityAdsAdLoaded or onUnityAdsFailedToLoad.
        UnityAds.load(interstitialPlacementId,this);
    }

    public boolean showAd(Activity activity) {
        // Showing depends only on the SDK's readiness for the placement, not on isAdLoaded.
        if(UnityAds.isReady(interstitialPlacementId)){
            UnityAds.show(activity,interstitialPlacementId);
            return true;
        }

        return false;
    }
    public boolean isAdAvailable(PlaceholderName placeholderName) {
        if(UnityAds.isReady(interstitialPlacementId)){
            return true;
        }

        return false;
    }

    /**
     * Nothing is recorded on success; showAd and isAdAvailable query UnityAds.isReady instead.
     */
    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }
    @Override
    public void onUnityAdsFailedToLoad(String placementId) {
        // Every load failure is reported, whatever its placement id.
        isAdLoaded = RequestState.Failed;
        DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        // Events for other placements are ignored, so only this placement's shows reach DraviZa.
        if(placementId.equals(interstitialPlacementId)) {
            DraviZa.Instance().onAdShowSuccess(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if(placementId.equals(interstitialPlacementId)) {
            DraviZa.Instance().onAdClosed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
        }
    }
    @Override
    public void onAdNetworkInitialized(boolean isSuccess) {

        if(pendingRequest.isPending) {
            // The flag is cleared before the replay so that, if requestAd parks again, that new
            // pending state is kept.
            pendingRequest.isPending = false;
            if(isSuccess) {
                CALogManager.Instance().Log(
                        CALogManager.LogType.INFO
                        , this.getClass().getSimpleName()
                        , "onNetworkManagerInitialized"
                        , "requestAd called for pending placeholder "
                        , "" + pendingRequest.placeholderName);
                requestAd(pendingRequest.placeholderName);
            }
            else{
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
            }
        }
    }
}
