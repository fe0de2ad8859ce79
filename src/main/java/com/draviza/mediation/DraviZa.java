/*
 * Receives load, show, close, click and failure events from the adapters and writes each one as a
 * single log line through CALogManager, tagged DraviZa, with the event name first. The two load
 * failures log at error level and the rest at info. The banner callbacks receive the activity and
 * view, or the adapter object, but the log keeps only the network name and, for a show success,
 * the loaded flag.
 */
package com.draviza.mediation;

import android.app.Activity;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;

/**
 * Mediation entry point that the adapters report to. With one network a format there is no
 * waterfall to move along, so each event is logged with its network and format.
 */
public class DraviZa {
    private static DraviZa instance;

    public static synchronized DraviZa Instance() {
        if (instance == null) {
            instance = new DraviZa();
        }
        return instance;
    }

    public void onAdLoadSuccess(AdNetworkName adNetworkName, AdFormat adFormat) {
        log(CALogManager.LogType.INFO, "onAdLoadSuccess", adNetworkName, adFormat, "");
    }

    public void onAdLoadFailed(AdNetworkName adNetworkName, AdFormat adFormat) {
        log(CALogManager.LogType.ERROR, "onAdLoadFailed", adNetworkName, adFormat, "");
    }

    public void onAdShowSuccess(AdNetworkName adNetworkName, AdFormat adFormat) {
        log(CALogManager.LogType.INFO, "onAdShowSuccess", adNetworkName, adFormat, "");
    }

    public void onAdClosed(AdNetworkName adNetworkName, AdFormat adFormat) {
        log(CALogManager.LogType.INFO, "onAdClosed", adNetworkName, adFormat, "");
    }

    public void onBannerAdLoadFailed(AdNetworkName adNetworkName, Activity activity, CAMediatedBannerView mediatedBannerView) {
        log(CALogManager.LogType.ERROR, "onBannerAdLoadFailed", adNetworkName, AdFormat.BANNER, "");
    }

    public void onBannerAdShowSuccess(BannerAdNetwork bannerAdNetwork, boolean isLoaded) {
        log(CALogManager.LogType.INFO, "onBannerAdShowSuccess", bannerAdNetwork.networkName, AdFormat.BANNER, "loaded=" + isLoaded);
    }

    public void onBannerAdClick(BannerAdNetwork bannerAdNetwork) {
        log(CALogManager.LogType.INFO, "onBannerAdClick", bannerAdNetwork.networkName, AdFormat.BANNER, "");
    }

    private void log(CALogManager.LogType logType, String event, Object network, AdFormat adFormat, String value) {
        // network is an enum constant or a networkName string, and its toString is joined to the
        // format. For example, onAdLoadFailed(UNITYADSSTATICINTERSTITIAL, STATICINTERSTITIAL) logs
        // "onAdLoadFailed: UNITYADSSTATICINTERSTITIAL STATICINTERSTITIAL " with a trailing space
        // for the empty value, and the tests count that "event:" prefix.
        CALogManager.Instance().Log(logType, getClass().getSimpleName(), event, network + " " + adFormat, value);
    }
}
