/*
 * Plays an app's part from start to end. It puts a CAMediatedBannerView on screen with a listener
 * that prints each banner event, then sets up an InMobi banner and a Unity Ads interstitial with
 * their IDs and starts both. It asks each for an ad and drains the main looper, so the SDKs'
 * posted answers run before it checks availability and shows. Sending ShadowLog to standard output
 * puts the adapters' and DraviZa's log lines in the printed run.
 */
package com.draviza.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.inmobi.CAInmobiBannerAd;
import com.draviza.mediation.listeners.BannerAdListener;
import com.draviza.mediation.unityads.CAUnityAdsStaticInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * An app's part, under Robolectric with the SDK stand-ins: mvn -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CAMediatedBannerView bannerView = new CAMediatedBannerView(activity);
        activity.setContentView(bannerView);
        bannerView.setBannerListener(new BannerAdListener() {
            public void onBannerAdShownEvent() { System.out.println("App: banner shown"); }
            public void onBannerAdRefreshEvent() { System.out.println("App: banner refreshed"); }
            public void onBannerAdClickEvent() { System.out.println("App: banner clicked"); }
        });

        CAInmobiBannerAd banner = new CAInmobiBannerAd();
        banner.adIDs.put("appID", "0123456789abcdef0123456789abcdef");
        banner.adIDs.put("bannerID", "1001");
        banner.initialize(true, activity);
        // This load is asked for before the SDK has answered; the adapter holds it and loads once
        // start-up completes, as CAInmobiBannerAdTest checks.
        banner.loadBanner(activity, bannerView, BannerSize.Banner);

        CAUnityAdsStaticInterstitial interstitial = new CAUnityAdsStaticInterstitial();
        interstitial.adIDs.put("appID", "3456789");
        interstitial.initialize(true, activity);
        interstitial.requestAd(PlaceholderName.Default);
        shadowOf(Looper.getMainLooper()).idle();

        if (interstitial.isAdAvailable(PlaceholderName.Default)) {
            interstitial.showAd(activity);
        }
    }
}
