// Stand-in for the Unity Ads SDK, not the SDK: it shows no ad. A numeric game ID starts it, a load
// once started fills, and a show runs start then finish at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    private static final HashSet<String> readyPlacements = new HashSet<>();
    private static IUnityAdsListener listener;
    private static boolean started;

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener initializationListener) {
        boolean valid = gameId.matches("\\d+");
        onMainLooper(() -> {
            started |= valid;
            if (valid) {
                initializationListener.onInitializationComplete();
            } else {
                initializationListener.onInitializationFailed("game ID is not numeric: " + gameId);
            }
        });
    }

    public static void setListener(IUnityAdsListener showListener) {
        listener = showListener;
    }

    public static void load(String placementId, IUnityAdsLoadListener loadListener) {
        boolean fills = started;
        onMainLooper(() -> {
            if (fills) {
                readyPlacements.add(placementId);
                loadListener.onUnityAdsAdLoaded(placementId);
            } else {
                loadListener.onUnityAdsFailedToLoad(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /**
     * This stub calls start and then finish with COMPLETED at once, even for a placement never
     * loaded, and shows nothing. Unity Ads shows a full-screen ad and reports finish only after
     * the ad ends.
     */
    public static void show(Activity activity, String placementId) {
        readyPlacements.remove(placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }

    private static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
