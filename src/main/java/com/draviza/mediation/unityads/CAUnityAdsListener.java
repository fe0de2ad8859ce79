/*
 * Start and finish of each shown Unity ad, relayed by CAUnityAdsManager.
 */
package com.draviza.mediation.unityads;

import com.unity3d.ads.UnityAds;

public interface CAUnityAdsListener {
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);
}
