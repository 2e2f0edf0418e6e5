// Stand-in for the AppLovin MAX SDK (not served): what the interstitial and rewarded ads share.
// loadAd makes the ad ready and reports it on the main thread; showAd on a ready ad reports it
// displayed and hidden at once, and the ad is no longer ready. A load fails only after
// AppLovinSdk.failNextLoads, a display when the ad is not ready or after failNextDisplays.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class MaxFullscreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean ready;
    MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        boolean fails = AppLovinSdk.nextLoadFails();
        handler.post(() -> {
            ready = !fails;
            if (listener == null) return;
            if (fails) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else listener.onAdLoaded(new MaxAd());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        boolean shown = ready && !AppLovinSdk.nextDisplayFails();
        ready = false;
        MaxAd ad = new MaxAd();
        handler.post(() -> {
            if (listener == null) return;
            if (!shown) {
                listener.onAdDisplayFailed(ad, new MaxError(-1, "Ad failed to display"));
                return;
            }
            listener.onAdDisplayed(ad);
            played(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Between display and hide: what the ad's viewer gets. */
    void played(MaxAd ad) {
    }
}
