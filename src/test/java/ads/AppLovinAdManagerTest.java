/*
 * Drives AppLovinAdManager against AppLovinSdk under Robolectric and checks the order of its
 * callbacks, and the visibility of its ad views, as the main looper's clock advances. Each
 * callback appends one word to events, so a test compares the whole sequence as one string.
 * failNextLoads and failNextDisplays make the next given number of loads or displays fail.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdManagerTest {
    private final StringBuilder events = new StringBuilder();
    private Activity activity;
    private AppLovinAdManager manager;

    @Before
    public void setUp() {
        // The failure counters are zeroed before each test as well as after it, because they are
        // set through static AppLovinSdk methods rather than on this test instance.
        tearDown();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new AppLovinAdManager(activity);
    }

    @After
    public void tearDown() {
        AppLovinSdk.failNextLoads(0);
        AppLovinSdk.failNextDisplays(0);
    }

    /** Runs the events posted so far and those due within the next seconds. */
    private static void idle(int seconds) {
        // idleFor moves the looper clock forward by the given seconds and runs every task due by
        // then, so idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void recordInterstitialEvents() {
        manager.setAdCallback(new AppLovinAdManager.AdCallback() {
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onAdShown() { events.append("shown "); }
            @Override public void onLoadRequested() { events.append("requested "); }
            @Override public void onAdFailed() { events.append("failed "); }
            @Override public void onClosed() { events.append("closed "); }
        });
    }

    private void recordRewardedEvents() {
        manager.setRewardedCallback(rewardedEvents());
    }

    private AppLovinAdManager.RewardedCallback rewardedEvents() {
        return new AppLovinAdManager.RewardedCallback() {
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onRewarded() { events.append("rewarded "); }
            @Override public void onAdFailed() { events.append("failed "); }
            @Override public void onLoadRequested() { events.append("requested "); }
            @Override public void onClosed() { events.append("closed "); }
        };
    }

    @Test
    public void interstitialLoadsOnRequestAndAutoShowsOnLoad() {
        manager.setInterstitialAdUnitId("inter").setAutoShowInterstitial(true);
        recordInterstitialEvents();
        manager.showInterstitial();
        idle(0);
        assertEquals("requested loaded shown closed ", events.toString());
    }

    /**
     * A second showInterstitial adds nothing even though the ad is loaded. Once
     * showInterstitialOrLoad shows and closes the ad, a request made 59 seconds later brings no
     * load by the 60-second mark, and the request made at that mark loads at once.
     */
    @Test
    public void withoutAutoShowOnlyShowOrLoadShowsAndTheTimerHoldsLoadsBackFor60Seconds() {
        manager.setUseTimer(true).setInterstitialAdUnitId("inter");
        recordInterstitialEvents();
        manager.showInterstitial();
        idle(0);
        manager.showInterstitial();
        idle(0);
        assertEquals("requested loaded ", events.toString());

        manager.showInterstitialOrLoad();
        idle(59);
        manager.showInterstitial();
        idle(1);
        manager.showInterstitial();
        idle(0);
        assertEquals("requested loaded shown closed requested requested loaded ", events.toString());
    }

    /**
     * The first two calls, made before anything is loaded, give one request and one load between
     * them. loadRewarded(null) reports "loaded" without "requested" to the callback set earlier.
     */
    @Test
    public void rewardedLoadsWhenNotReadyAndRewardsWhenShown() {
        manager.setRewardedAdUnitId("rewarded");
        recordRewardedEvents();
        manager.showRewardedIfReady();
        manager.showRewarded();
        idle(0);
        manager.showRewardedIfReady();
        idle(0);
        manager.loadRewarded(null);
        idle(0);
        manager.showRewarded();
        idle(0);
        assertEquals("requested loaded rewarded closed loaded rewarded closed ", events.toString());
    }

    /**
     * No callback is set, so every event comes from the callback passed to loadRewarded, which
     * also receives the reward and the close.
     */
    @Test
    public void loadRewardedReportsToTheCallbackItIsGiven() {
        manager.setRewardedAdUnitId("rewarded");
        manager.loadRewarded(rewardedEvents());
        idle(0);
        manager.showRewarded();
        idle(0);
        assertEquals("loaded rewarded closed ", events.toString());
    }

    @Test
    public void failedFullscreenLoadsAndDisplaysReachTheCallbacks() {
        manager.setInterstitialAdUnitId("inter").setRewardedAdUnitId("rewarded");
        recordInterstitialEvents();
        recordRewardedEvents();
        // With two forced load failures, the interstitial request and the rewarded load each
        // report "failed", and only the interstitial logs "requested". After loadAds, two forced
        // display failures make both show calls report "failed".
        AppLovinSdk.failNextLoads(2);
        manager.showInterstitial();
        manager.loadRewarded(null);
        idle(0);
        assertEquals("requested failed failed ", events.toString());

        manager.loadAds();
        idle(0);
        AppLovinSdk.failNextDisplays(2);
        manager.showInterstitialOrLoad();
        manager.showRewarded();
        idle(0);
        assertEquals("requested failed failed loaded loaded failed failed ", events.toString());
    }

    @Test
    public void bannerRetriesFailuresAfter2To64SecondsAndALoadResetsTheWait() {
        FrameLayout box = new FrameLayout(activity);
        manager.setBannerAdUnitId("banner").addBanner(box);
        View banner = box.getChildAt(0);
        // Seven failures wait 2, 4, 8, 16, 32, 64 and 64 seconds, doubling until capped at 64, for
        // a total of 190. So the eighth load succeeds at second 190 and not at 189.
        AppLovinSdk.failNextLoads(7);
        manager.loadBannerAd();
        idle(189);
        assertEquals(View.GONE, banner.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The earlier successful load resets the wait to 2 seconds, so a display failure shows the
        // toast and the retry two seconds later makes the banner visible.
        banner.setVisibility(View.GONE);
        AppLovinSdk.failNextDisplays(1);
        manager.loadBannerAd();
        idle(0);
        assertEquals("Ad failed to display", ShadowToast.getTextOfLatestToast());
        idle(2);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void mrecRetriesItsFailuresOnItsOwnCounter() {
        FrameLayout box = new FrameLayout(activity);
        manager.setBannerAdUnitId("banner").addBanner(box).setMrecAdUnitId("mrec").addMrec(box);
        // The banner fails at 0 and 2 seconds, so its next try is at 6. The mrec starts at 2,
        // fails to load, retries at 4 and then fails to display; on its own counter its next wait
        // is 4 seconds, to second 8. So at 6 only the banner is visible, and at 8 both are.
        AppLovinSdk.failNextLoads(2);
        manager.loadBannerAd();
        idle(2);
        AppLovinSdk.failNextLoads(1);
        AppLovinSdk.failNextDisplays(1);
        manager.loadMrecAd();
        idle(4);
        assertEquals(View.VISIBLE, box.getChildAt(0).getVisibility());
        assertEquals(View.GONE, box.getChildAt(1).getVisibility());
        idle(2);
        assertEquals(View.VISIBLE, box.getChildAt(1).getVisibility());
    }

    @Test
    public void continueDialogShowsOnceWithItsAdAndOnlyItsButtonDismissesIt() {
        // The dialog is read before showContinueDialog, so the checks below only pass if the shown
        // dialog is this same instance.
        AlertDialog dialog = manager.dialog;
        manager.showContinueDialog();
        idle(0);
        AppLovinSdk.failNextLoads(1);
        manager.showContinueDialog();
        idle(0);
        // The open dialog loaded no second ad: the failure is still pending.
        assertTrue(AppLovinSdk.nextLoadFails());
        // Back leaves the dialog open; the first child of the ad view's grandparent, clicked
        // below, is the button that closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        ((ViewGroup) manager.dialogAdView.getParent().getParent()).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedDialogAdRequestsTheNext() {
        // A single showContinueDialog uses up both forced load failures, so a failed dialog ad
        // requests another; the same holds for the two display failures.
        AppLovinSdk.failNextLoads(2);
        manager.showContinueDialog();
        idle(0);
        assertFalse(AppLovinSdk.nextLoadFails());
        manager.dialog.dismiss();
        AppLovinSdk.failNextDisplays(2);
        manager.showContinueDialog();
        idle(0);
        assertFalse(AppLovinSdk.nextDisplayFails());
    }

    @Test
    public void initializeLoadsTheBannerWhenTheSdkIsReadyAndLoadAdsSkipsUnsetUnits() {
        FrameLayout box = new FrameLayout(activity);
        // The banner stays gone until the SDK reports ready on the looper; it is then loaded, and
        // the mediation provider is set to "max".
        manager.setBannerAdUnitId("banner").addBanner(box).initialize();
        assertEquals(View.GONE, box.getChildAt(0).getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, box.getChildAt(0).getVisibility());
        assertEquals("max", AppLovinSdk.getInstance(activity).getMediationProvider());

        // loadAds runs once with only the interstitial id set and again after the rewarded id is
        // added; both ads end up ready.
        AppLovinAdManager other = new AppLovinAdManager(activity).setInterstitialAdUnitId("inter");
        other.loadAds();
        other.setRewardedAdUnitId("rewarded").loadAds();
        idle(0);
        assertTrue(other.interstitialAd.isReady());
        assertTrue(other.rewardedAd.isReady());
    }
}
