// Stand-in for the AppLovin SDK (not served): an ad view of a fixed size. loadNextAd reports on the
// main thread that the ad was received and displayed, or, after AppLovinSdk.failNextLoads /
// failNextDisplays, that it was not received (code 204, no fill) or failed to display. It draws
// nothing.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdViewEventListener eventListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        this.eventListener = listener;
    }

    public void loadNextAd() {
        boolean loadFails = AppLovinSdk.nextLoadFails();
        boolean displayFails = !loadFails && AppLovinSdk.nextDisplayFails();
        handler.post(() -> {
            if (loadFails) {
                if (loadListener != null) loadListener.failedToReceiveAd(204);
                return;
            }
            AppLovinAd ad = new AppLovinAd();
            if (loadListener != null) loadListener.adReceived(ad);
            if (displayFails) {
                if (eventListener != null) eventListener.adFailedToDisplay(ad, this, AppLovinAdViewDisplayErrorCode.UNSPECIFIED);
            } else if (displayListener != null) displayListener.adDisplayed(ad);
        });
    }
}
