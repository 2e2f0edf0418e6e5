// Stand-in for the AppLovin MAX SDK (not served): hears the revenue an ad earned.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
