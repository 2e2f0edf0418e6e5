// Stand-in for the Unity Ads SDK (not served): initialize always succeeds and load makes its
// placement ready. Every event is reported on the main thread. The state is kept for the process.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError {
        // This stand-in's initialization never fails.
    }

    public enum UnityAdsShowError {
        // Nothing shows a Unity ad, so no show fails.
    }

    public enum UnityAdsShowCompletionState {
        // Nothing shows a Unity ad, so no show completes.
    }

    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;
    private static String gameId;
    private static boolean testMode;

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
        post(() -> {
            readyPlacements.add(placementId);
            if (listener != null) listener.onUnityAdsAdLoaded(placementId);
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
