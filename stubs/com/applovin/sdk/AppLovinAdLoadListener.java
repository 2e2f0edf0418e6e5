// Stand-in for the AppLovin SDK (not served): hears how an AppLovinAdView's load ended.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
