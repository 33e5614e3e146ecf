// Stand-in for the Unity Ads listener: the callbacks that its UnityAds stand-in makes.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placement);

    void onUnityAdsStart(String placement);

    void onUnityAdsFinish(String placement, UnityAds.FinishState finishState);
}
