// Stand-in for the AppLovin SDK (not served): the ad sizes an AppLovinAdView is made with.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize MREC = new AppLovinAdSize();
}
