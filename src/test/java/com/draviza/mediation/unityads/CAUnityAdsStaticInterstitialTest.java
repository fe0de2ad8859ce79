/*
 * Tests the Unity Ads interstitial adapter under Robolectric. It covers refusing bad app IDs,
 * replaying a request made during start-up, showing a loaded ad only once, ignoring shows of other
 * placements, and failures reaching DraviZa. setUp clears the manager's instance and the SDK's
 * started flag so each test starts Unity Ads anew, and SDK answers run only when runFor drains the
 * main looper.
 */
package com.draviza.mediation.unityads;

import static com.draviza.mediation.AdTests.draviZaEvents;
import static com.draviza.mediation.AdTests.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draviza.mediation.AdTests;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CAUnityAdsStaticInterstitialTest {
    private Activity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        AdTests.resetStatic(CAUnityAdsManager.class, "instance", null);
        AdTests.resetStatic(UnityAds.class, "started", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private CAUnityAdsStaticInterstitial interstitial(String appID) {
        CAUnityAdsStaticInterstitial interstitial = new CAUnityAdsStaticInterstitial();
        interstitial.adIDs.put("appID", appID);
        return interstitial;
    }

    @Test
    public void initializeRefusesMissingAppIdAndStartsManager() {
        assertFalse(interstitial("").initialize(false, activity));
        assertFalse(interstitial("-1").initialize(false, activity));
        CAUnityAdsStaticInterstitial interstitial = interstitial("1234567");
        assertTrue(interstitial.initialize(false, activity));
        // The manager's answer waits on the main looper, so the adapter is not initialized until
        // runFor(0).
        assertFalse(interstitial.isInitialized());
        runFor(0);
        assertTrue(interstitial.isInitialized());
    }

    @Test
    public void requestDuringStartUpIsReplayedOnce() {
        CAUnityAdsStaticInterstitial interstitial = interstitial("1234567");
        interstitial.initialize(false, activity);
        interstitial.requestAd(PlaceholderName.Default);
        assertEquals(RequestState.Idle, interstitial.isAdLoaded);
        // One runFor(0) covers both the start-up answer and the replayed load, because tasks
        // posted while the looper drains run in the same drain.
        runFor(0);
        assertEquals(RequestState.Requested, interstitial.isAdLoaded);
        assertTrue(interstitial.isAdAvailable(PlaceholderName.Default));
        assertEquals(0, draviZaEvents("onAdLoadFailed"));
    }

    @Test
    public void loadedAdIsShownOnceAndOtherPlacementsAreIgnored() {
        CAUnityAdsStaticInterstitial interstitial = interstitial("1234567");
        interstitial.initialize(false, activity);
        runFor(0);
        interstitial.requestAd(PlaceholderName.Default);
        runFor(0);
        assertTrue(interstitial.isAdAvailable(PlaceholderName.Default));
        // The show runs start and finish at once, so both DraviZa lines appear during showAd.
        // After that the ad is no longer available and a second showAd returns false.
        assertTrue(interstitial.showAd(activity));
        assertEquals(1, draviZaEvents("onAdShowSuccess"));
        assertEquals(1, draviZaEvents("onAdClosed"));
        assertFalse(interstitial.isAdAvailable(PlaceholderName.Default));
        assertFalse(interstitial.showAd(activity));

        // A show of another placement still reaches this adapter through the manager but adds no
        // line, so the adapter ignores placement IDs that are not its own.
        UnityAds.show(activity, "rewarded");
        assertEquals(1, draviZaEvents("onAdShowSuccess"));
        assertEquals(1, draviZaEvents("onAdClosed"));
    }

    @Test
    public void failedRequestsReachDraviZa() {
        // A request with no start-up fails at once, before any looper run.
        interstitial("1234567").requestAd(PlaceholderName.Default);
        assertEquals(1, draviZaEvents("onAdLoadFailed"));

        // A non-numeric game ID fails start-up, so the held request is reported failed and the
        // adapter stays uninitialized.
        CAUnityAdsStaticInterstitial badGame = interstitial("not-a-game");
        badGame.initialize(false, activity);
        badGame.requestAd(PlaceholderName.Default);
        runFor(0);
        assertEquals(2, draviZaEvents("onAdLoadFailed"));
        assertFalse(badGame.isInitialized());

        badGame.onUnityAdsFailedToLoad("static");
        assertEquals(RequestState.Failed, badGame.isAdLoaded);
        assertEquals(3, draviZaEvents("onAdLoadFailed"));
    }
}
