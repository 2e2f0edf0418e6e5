// Stand-in for the AppLovin SDK (not served): one ad that an AppLovinAdView received.
package com.applovin.sdk;

public class AppLovinAd {
}
