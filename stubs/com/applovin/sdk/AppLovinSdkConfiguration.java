// Stand-in for the AppLovin SDK (not served): what initializeSdk hands its listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
