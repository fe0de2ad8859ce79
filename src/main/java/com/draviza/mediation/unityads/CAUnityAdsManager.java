/*
 * Holds Unity Ads start-up and show events for the whole process. initialize registers the single
 * instance as both the SDK's show listener and its start-up listener, so the SDK's answers come
 * back here. On start-up success it sets isInitialized and tells the caller true; on failure it
 * logs the message and tells the caller false. Listeners receive every placement's events in the
 * order they were added, so any filtering by placement ID is left to them.
 */
package com.draviza.mediation.unityads;

import android.app.Activity;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

/**
 * Starts Unity Ads once for all Unity Ads adapters and passes every ad start and finish on to each
 * added listener.
 */
public class CAUnityAdsManager implements IUnityAdsInitializationListener, IUnityAdsListener {
    private static CAUnityAdsManager instance;
    /**
     * This list is never cleared, so a listener added twice hears each event twice.
     */
    private final ArrayList<CAUnityAdsListener> listeners = new ArrayList<>();
    /**
     * Only the latest initialize call's listener is kept, so an earlier caller still waiting hears
     * nothing.
     */
    private AdNetworkInitializeListener initializeListener;
    private boolean isInitialized;

    public static synchronized CAUnityAdsManager Instance() {
        if (instance == null) {
            instance = new CAUnityAdsManager();
        }
        return instance;
    }

    public void addListener(CAUnityAdsListener listener) {
        listeners.add(listener);
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void initialize(Activity activity, String gameId, AdNetworkInitializeListener listener) {
        initializeListener = listener;
        UnityAds.setListener(this);
        UnityAds.initialize(activity, gameId, this);
    }

    @Override
    public void onInitializationComplete() {
        // This flag is set only on success, and onInitializationFailed leaves it as it was, so an
        // earlier success still stands after a later failure.
        isInitialized = true;
        initializeListener.onAdNetworkInitialized(true);
    }

    @Override
    public void onInitializationFailed(String message) {
        CALogManager.Instance().Log(
                CALogManager.LogType.ERROR
                , this.getClass().getSimpleName()
                , "onInitializationFailed"
                , "Unity Ads start-up failed"
                , message);
        initializeListener.onAdNetworkInitialized(false);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        for (CAUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        for (CAUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(placementId, finishState);
        }
    }
}
