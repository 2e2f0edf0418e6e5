// Stand-in for the AppLovin MAX SDK (not served): one loaded ad, handed to the ad listeners.
package com.applovin.mediation;

public class MaxAd {
}
