// Stand-in for the Google Mobile Ads listener: the callbacks that its InterstitialAd stand-in makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
