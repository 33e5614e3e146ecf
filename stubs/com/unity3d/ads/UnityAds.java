// Stand-in for Unity Ads, an ad service that is not rebuilt here: it reaches no network and draws nothing.
// A placement becomes known when the app asks whether it is ready; initialize makes the known placements ready
// and tells its listener so on the main looper. show of a ready placement logs the display, reports its start
// and a completed finish, and uses the placement up until the next initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> known = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        for (String placement : known) {
            ready.add(placement);
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsReady(placement));
        }
    }

    public static boolean isReady(String placement) {
        known.add(placement);
        return ready.contains(placement);
    }

    public static void show(Activity activity, String placement) {
        if (!ready.remove(placement)) {
            return;
        }
        Log.i("UnityAds", "shown " + placement);
        listener.onUnityAdsStart(placement);
        listener.onUnityAdsFinish(placement, FinishState.COMPLETED);
    }
}
