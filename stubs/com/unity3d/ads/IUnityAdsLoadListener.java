// Stand-in for the Unity Ads SDK (not served): hears how UnityAds.load ended.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
