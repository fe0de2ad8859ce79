package com.draviza.mediation.listeners;

/**
 * Banner events of one CAMediatedBannerView, for the app.
 */
public interface BannerAdListener {
    void onBannerAdShownEvent();

    void onBannerAdRefreshEvent();

    void onBannerAdClickEvent();
}
