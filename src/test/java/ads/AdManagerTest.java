package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final StringBuilder events = new StringBuilder();

    @After
    public void tearDown() {
        UnityAds.failNextLoads(0);
    }

    /** Makes the settings VideoDetailsActivity makes, with the given interstitial placement. */
    private AdManager autoLoad(String interstitialPlacement) {
        AdManager manager = new AdManager(Robolectric.buildActivity(Activity.class).setup().get());
        manager.setGameId("game");
        manager.setPlacementId("");
        manager.setTestMode(true);
        manager.setShowListener(new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                events.append(placementId).append(' ').append(error);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                events.append(placementId).append(" started ");
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                events.append(state);
            }
        });
        manager.setInterstitialPlacement(interstitialPlacement);
        manager.setAutoLoad(true);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void autoLoadInitializesAndLoadsSoTheShowListenerHearsTheInterstitialPlay() {
        AdManager manager = autoLoad("Interstitial_Android");
        assertTrue(UnityAds.isInitialized());
        assertEquals("game", UnityAds.getGameId());
        assertTrue(UnityAds.isTestMode());
        manager.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Interstitial_Android started COMPLETED", events.toString());
    }

    @Test
    public void anUnfilledPlacementFailsToShow() {
        UnityAds.failNextLoads(1);
        AdManager manager = autoLoad("Unfilled_Android");
        manager.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unfilled_Android NOT_READY", events.toString());
    }
}
