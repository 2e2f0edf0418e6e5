// Stand-in for the AppLovin SDK (not served): why an AppLovinAdView failed to display its ad.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
