/*
 * Opens the details screen with a videoUrl extra of "104" and runs the main looper until it is
 * idle. The test then checks that the Unity Ads SDK is initialised in test mode with the
 * configured game id and that the "Interstitial_Android" placement is ready.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvovex.animehub.StandIns;
import com.syvovex.animehub.activity.VideoDetailsActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void theDetailsScreenInitializesUnityAndLoadsItsInterstitial() throws Exception {
        StandIns.reset();
        Robolectric.buildActivity(VideoDetailsActivity.class, new Intent().putExtra("videoUrl", "104")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UnityAds.isInitialized());
        assertEquals("YOUR_UNITY_GAME_ID", UnityAds.getGameId());
        assertTrue(UnityAds.isTestMode());
        assertTrue(UnityAds.isReady("Interstitial_Android"));
        // An empty placement id is expected not to report ready.
        assertFalse(UnityAds.isReady(""));
    }
}
