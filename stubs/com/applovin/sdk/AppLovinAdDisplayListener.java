// Stand-in for the AppLovin SDK (not served): hears when an AppLovinAdView shows or hides an ad.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
