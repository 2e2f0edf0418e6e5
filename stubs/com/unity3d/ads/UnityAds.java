// Stand-in for the Unity Ads SDK (not served): initialize always succeeds; load makes its
// placement ready, unless a test's own call to failNextLoads makes it fail (no fill); show plays a
// ready placement's ad to completion, after which it is no longer ready, and fails (not ready)
// otherwise. Every event is reported on the main thread. The state is kept for the process.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError {
        // This stand-in's initialization never fails.
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;
    private static String gameId;
    private static boolean testMode;
    private static int loadFailures;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
        post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getGameId() {
        return gameId;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fails = loadFailures > 0;
        if (fails) loadFailures--;
        post(() -> {
            if (!fails) readyPlacements.add(placementId);
            if (listener == null) return;
            if (fails) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            else listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean ready = readyPlacements.remove(placementId);
        post(() -> {
            if (listener == null) return;
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement is not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    /** Test switch: the next count loads fail with NO_FILL (0 turns it off). */
    public static void failNextLoads(int count) {
        loadFailures = count;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
