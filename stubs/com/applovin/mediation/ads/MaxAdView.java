// Stand-in for the AppLovin MAX SDK (not served): a banner or MREC view. loadAd reports on the
// main thread that the ad loaded, or, after AppLovinSdk.failNextLoads / failNextDisplays, that its
// load or display failed. It draws nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // The parameters tune the real SDK's requests; this stand-in makes none.
    }

    public void loadAd() {
        boolean loadFails = AppLovinSdk.nextLoadFails();
        boolean displayFails = !loadFails && AppLovinSdk.nextDisplayFails();
        handler.post(() -> {
            if (listener == null) return;
            if (loadFails) listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
            else if (displayFails) listener.onAdDisplayFailed(new MaxAd(), new MaxError(-1, "Ad failed to display"));
            else listener.onAdLoaded(new MaxAd());
        });
    }
}
