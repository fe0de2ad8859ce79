/*
 * Tests the InMobi banner adapter under Robolectric. It covers refusing bad app IDs, a load asked
 * for during start-up, replacing loads in flight, refresh and click events, size support,
 * teardown, and failures reaching DraviZa. SDK answers are posted to the main looper, so runFor(0)
 * lets start-up and loads finish, and runFor(60) moves time past one refresh. setUp clears the
 * CAInmobi instance and the SDK's started flag so each test starts the SDK anew.
 */
package com.draviza.mediation.inmobi;

import static com.draviza.mediation.AdTests.draviZaEvents;
import static com.draviza.mediation.AdTests.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.draviza.mediation.AdTests;
import com.draviza.mediation.BannerAdNetwork;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.listeners.BannerAdListener;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class CAInmobiBannerAdTest {
    private static final String ACCOUNT_ID = "0123456789abcdef0123456789abcdef";
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private CAMediatedBannerView view;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Without these resets, an SDK started in an earlier test would still count as started
        // here.
        AdTests.resetStatic(CAInmobi.class, "instance", null);
        AdTests.resetStatic(InMobiSdk.class, "started", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CAMediatedBannerView(activity);
        view.setBannerListener(new BannerAdListener() {
            public void onBannerAdShownEvent() { events.add("shown"); }
            public void onBannerAdRefreshEvent() { events.add("refresh"); }
            public void onBannerAdClickEvent() { events.add("click"); }
        });
    }

    private CAInmobiBannerAd adapter(String appID, String bannerID) {
        CAInmobiBannerAd bannerAd = new CAInmobiBannerAd();
        bannerAd.adIDs.put("appID", appID);
        bannerAd.adIDs.put("bannerID", bannerID);
        return bannerAd;
    }

    private CAInmobiBannerAd shownBanner() {
        CAInmobiBannerAd bannerAd = adapter(ACCOUNT_ID, "1001");
        bannerAd.initialize(false, activity);
        bannerAd.loadBanner(activity, view, BannerSize.Banner);
        runFor(0);
        return bannerAd;
    }

    @Test
    public void initializeRefusesMissingAppIdAndStartsSdk() {
        assertFalse(adapter("", "1001").initialize(false, activity));
        assertFalse(adapter(" -1 ", "1001").initialize(false, activity));
        // A true result means only that start-up was begun; the shared flag stays false until the
        // looper runs the SDK's answer.
        assertTrue(adapter(ACCOUNT_ID, "1001").initialize(true, activity));
        assertFalse(CAInmobi.Instance().isInitialized());
        runFor(0);
        assertTrue(CAInmobi.Instance().isInitialized());
    }

    @Test
    public void loadQueuedDuringStartUpIsShownAtSizeInPx() {
        shownBanner();
        assertEquals(1, view.getChildCount());
        View banner = view.getChildAt(0);
        // hdpi scales dp by 1.5, so the Banner size of 320 by 50 dp becomes 480 by 75 px.
        assertEquals(480, banner.getLayoutParams().width);
        assertEquals(75, banner.getLayoutParams().height);
        assertEquals(List.of("shown"), events);
        assertEquals(1, draviZaEvents("onBannerAdShowSuccess"));
    }

    @Test
    public void onlyTheNewestOfTwoLoadsInFlightIsShown() {
        CAInmobiBannerAd bannerAd = shownBanner();
        // Both loads are asked for before either answer runs. The view ends with one child, the
        // MediumRectangle at 300 dp (450 px), and the app hears one more shown, so the Leaderboard
        // answer shows nothing.
        bannerAd.loadBanner(activity, view, BannerSize.Leaderboard);
        bannerAd.loadBanner(activity, view, BannerSize.MediumRectangle);
        runFor(0);
        assertEquals(1, view.getChildCount());
        assertEquals(450, view.getChildAt(0).getLayoutParams().width);
        assertEquals(List.of("shown", "shown"), events);
    }

    @Test
    public void refreshAndClickAreReported() {
        shownBanner();
        // Sixty seconds pass the banner's refresh delay, so a second load succeeds: the app hears
        // refresh rather than shown, while DraviZa logs a second show success.
        runFor(60);
        assertEquals(List.of("shown", "refresh"), events);
        assertEquals(2, draviZaEvents("onBannerAdShowSuccess"));
        view.getChildAt(0).performClick();
        assertEquals(List.of("shown", "refresh", "click"), events);
        assertEquals(1, draviZaEvents("onBannerAdClick"));
    }

    @Test
    public void sizesAreSupportedAndBannersDestroyed() {
        CAInmobiBannerAd bannerAd = shownBanner();
        for (BannerSize size : BannerSize.values()) {
            assertTrue(bannerAd.isBannerSizeSupported(size));
        }
        assertSame(bannerAd, BannerAdNetwork.shownBanners.get(view));
        // destroyBanner on the adapter stops the refresh, so no refresh arrives during the next
        // sixty seconds. Only the view's own destroyBanner empties it and drops its shownBanners
        // entry.
        bannerAd.destroyBanner();
        runFor(60);
        assertEquals(List.of("shown"), events);
        view.destroyBanner();
        assertEquals(0, view.getChildCount());
        assertFalse(BannerAdNetwork.shownBanners.containsKey(view));
    }

    @Test
    public void failedLoadsAndStartUpReachDraviZa() {
        adapter(ACCOUNT_ID, "1001").loadBanner(activity, view, BannerSize.Banner);
        // The count is checked without running the looper, so this failure, with no start-up at
        // all, is reported during loadBanner itself.
        assertEquals(1, draviZaEvents("onBannerAdLoadFailed"));

        CAInmobiBannerAd badAccount = adapter("not-an-account", "1001");
        badAccount.initialize(false, activity);
        badAccount.loadBanner(activity, view, BannerSize.Banner);
        runFor(0);
        assertEquals(2, draviZaEvents("onBannerAdLoadFailed"));

        // This account starts the SDK, but placement 0 is not positive, so the load fails and the
        // view stays empty.
        CAInmobiBannerAd badPlacement = adapter(ACCOUNT_ID, "0");
        badPlacement.initialize(false, activity);
        badPlacement.loadBanner(activity, view, BannerSize.Banner);
        runFor(0);
        assertEquals(3, draviZaEvents("onBannerAdLoadFailed"));
        assertEquals(0, view.getChildCount());
    }
}
