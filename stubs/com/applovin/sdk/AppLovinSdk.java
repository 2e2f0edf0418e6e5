// Stand-in for the AppLovin SDK (not served): initialization always succeeds and is reported on
// the main thread. Ads of every format load and display unless a test's own call to
// failNextLoads or failNextDisplays makes the next ones fail.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static int loadFailures;
    private static int displayFailures;
    private String mediationProvider;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Test switch: the next count ad loads, of any format, fail (0 turns it off). */
    public static void failNextLoads(int count) {
        loadFailures = count;
    }

    /** Test switch: the next count ad displays, of any format, fail (0 turns it off). */
    public static void failNextDisplays(int count) {
        displayFailures = count;
    }

    /** Used by the ad stand-ins: whether the load starting now fails, counting it off. */
    public static boolean nextLoadFails() {
        if (loadFailures == 0) return false;
        loadFailures--;
        return true;
    }

    /** Used by the ad stand-ins: whether the display starting now fails, counting it off. */
    public static boolean nextDisplayFails() {
        if (displayFailures == 0) return false;
        displayFailures--;
        return true;
    }
}
