// Stand-in for the AppLovin MAX SDK (not served): the reward onUserRewarded hands on.
package com.applovin.mediation;

public class MaxReward {
}
