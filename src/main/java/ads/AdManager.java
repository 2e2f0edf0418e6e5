/*
 * Holds one activity's Unity Ads settings, which are set through chained setters that each return
 * this. Turning auto-load on starts SDK initialization at that moment, using the game id and test
 * mode as they stand then, so setGameId and setTestMode must come before setAutoLoad(true). When
 * initialization completes, loadAds reads the placement fields, so any placement set by that point
 * is loaded.
 */
package ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * One activity's Unity ads. With auto-load on, the SDK is initialized with the game id and test
 * mode, then the placements that are set are loaded.
 */
public class AdManager {
    public Activity activity;
    public String gameId = "";
    public String placementId = "";
    public String interstitialPlacement = "";
    public boolean testMode = false;
    public boolean autoLoad = false;
    public IUnityAdsShowListener showListener;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public AdManager setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public AdManager setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public AdManager setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public AdManager setShowListener(IUnityAdsShowListener showListener) {
        this.showListener = showListener;
        return this;
    }

    public AdManager setInterstitialPlacement(String interstitialPlacement) {
        this.interstitialPlacement = interstitialPlacement;
        return this;
    }

    public AdManager setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        // Only turning auto-load on initializes the SDK; passing false just records the flag.
        if (autoLoad) {
            UnityAds.initialize(activity, gameId, testMode, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    // The placement fields are read here, when initialization completes, not when
                    // setAutoLoad was called.
                    loadAds();
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                }
            });
        }
        return this;
    }

    /**
     * Placements left empty are skipped.
     */
    public void loadAds() {
        // Both loads pass no load listener, so nothing in this class learns whether a load
        // succeeded.
        if (!placementId.isEmpty()) UnityAds.load(placementId, null);
        if (!interstitialPlacement.isEmpty()) UnityAds.load(interstitialPlacement, null);
    }
}
