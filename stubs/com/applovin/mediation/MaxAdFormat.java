// Stand-in for the AppLovin MAX SDK (not served): the ad-view formats and their heights in dp.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    public static final MaxAdFormat MREC = new MaxAdFormat(250);

    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(height);
    }
}
