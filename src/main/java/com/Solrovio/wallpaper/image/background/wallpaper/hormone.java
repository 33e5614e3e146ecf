package com.Solrovio.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that loads, counts and shows interstitials from one of three ad networks. The
 * network is picked by comparing adType with the three type strings read in init. All state is
 * static, so each slot holds one ad at a time. The immediate slot is used by loadAndShow and
 * showLoaded. The preloaded slot is used by preload, isPreloadReady and showPreloaded. A new
 * request replaces the previous one in its slot.
 */
public class hormone {
    public static String toronto;
    public static String alvin = "";
    public static String framed = "";
    public static String function = "";
    public static String deprived = "";
    public static String open;
    public static String wallpapers;
    public static String remix;
    private static InterstitialAd googleInterstitial;
    private static AdRequest adRequest;
    private static Activity currentActivity;
    private static Context context;
    private static SharedPreferences prefs;
    private static String lastState;
    private static int requestCode;
    private static int loadCount;
    private static String sohanDefault;
    private static String facebookType;
    private static String googleType;
    private static String unityType;
    private static Activity activity;
    private static Context appContext;
    private static String adType;
    private static String dateDelimiter;
    private static boolean fromCallback;
    private static String logSuffix;
    private static String empty;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    public static InterstitialAd seconds;

    public static void setAdType(String str) {
        // Lower-cased here, but the type strings it is compared with are not. They must already be
        // lower case in preferences, or no branch will ever match. A null argument throws.
        adType = str.toLowerCase();
    }

    public static void init(Activity activity) {
        // Runs only once. getString never returns null when given a non-null default, so
        // facebookType stays non-null after the first call. This must run before any other method
        // here, because dateDelimiter and empty stay null until then, and String.replace with a
        // null argument throws.
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            loadCount = 0;

            empty = "";

            logSuffix = prefs.getString("leslie", empty);
            sohanDefault = prefs.getString("blondes", empty);
            facebookType = prefs.getString("admits", empty);
            googleType = prefs.getString("albania", empty);
            unityType = prefs.getString("relay", empty);

            // Throws NumberFormatException if neither the stored value nor its fallback is a valid
            // integer. Nothing here catches it. The result is the request code that onActivityResult
            // matches against.
            requestCode = Integer.parseInt(prefs.getString("sohan", sohanDefault));

            dateDelimiter = "-";
        }
    }

    public static long displayCount(Activity activity, String str) {
        // Builds the per-day counter key: the prefix, then the date, then the name. java.sql.Date
        // prints yyyy-mm-dd, and removing the delimiter gives yyyymmdd. This matches the keys
        // written in showPreloaded and showLoaded, so a count resets each calendar day in the default
        // time zone.
        String str2 = "patrol" + new Date(System.currentTimeMillis()).toString().replace(dateDelimiter, empty) + str;
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        return prefs.getLong(str2, 0);
    }

    public static long clickCount(Activity activity, String str) {
        // Reads the per-day click counter under the same key layout that the click and finish
        // listeners write.
        String str2 = "restaurant" + new Date(System.currentTimeMillis()).toString().replace(dateDelimiter, empty) + str;
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        return prefs.getLong(str2, 0);
    }

    public static Boolean frequencyAllows(Activity activity, String str, Long l, Long l2, Long l3) {
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String str2 = "violations" + str;
        Long valueOf = Long.valueOf(prefs.getLong(str2, 0) + 1);
        edit.putLong(str2, valueOf.longValue());
        edit.apply();

        // Worked example with l=3, l2=2, l3=5: counts 1 to 3 give false, 4 gives true, 5 gives
        // false and 6 gives true, as long as the stored "secretly" value stays below 5. An l2 of
        // zero throws ArithmeticException. The counter is written before the check, so every call
        // counts, including calls that return false.
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);

        // True once the count passes the threshold, on every l2-th call after it, while below the cap
        return (valueOf.longValue() <= l.longValue() || ((valueOf.longValue() - l.longValue()) - 1) % l2.longValue() != 0 || prefs.getLong("secretly" + str, 0) >= l3.longValue()) ? false : true;
    }

    /**
     * Requests an ad and shows it as soon as it loads, rather than holding it for later. The
     * Google path goes through showLoaded. The Facebook path calls show directly in onAdLoaded. The
     * Unity path shows in onUnityAdsReady, but only for the placement stored in function, or at
     * once if that placement is already ready. Failures are printed, and they raise a toast only
     * when the preference flag is set.
     */
    public static void loadAndShow(final String str, Activity activity, Long l, String str2) {
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);
        try {
            final Activity activity2 = activity;
            final Long l2 = l;
            final String str3 = str2;
            {
                currentActivity = activity2;
                context = activity2;
                // The click listeners below read open when they run, not the value it had at this
                // call. A later call to loadAndShow changes which name clicks are counted under.
                open = str3;
                wallpapers = str3;
                lastState = lastState;
                loadCount++;
                if (adType.equals(googleType)) {

                    googleInterstitial = new InterstitialAd(activity2);
                    googleInterstitial.setAdUnitId(str);

                    adRequest = new AdRequest.Builder().build();
                    googleInterstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            if (googleInterstitial != null) {
                                hormone.showLoaded(currentActivity, l2, str3);
                            }
                        }

                        public void onAdFailedToLoad(int i) {
                            System.out.println(i + logSuffix);
                            if (prefs.getBoolean("ekanjeet", false)) {
                                Toast.makeText(context, i + logSuffix, Toast.LENGTH_LONG).show();
                            }
                        }

                        public void onAdOpened() {
                        }

                        // Leaving the app through the ad counts as a click. Two counters are
                        // raised: the one for this ad name and the shared one whose name is stored
                        // under "saving". Both go in one editor, so they are applied together.
                        public void onAdLeftApplication() {
                            SharedPreferences.Editor edit = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            String str = "restaurant" + date.replace(dateDelimiter, empty) + open;
                            Long valueOf = Long.valueOf(prefs.getLong(str, 0) + 1);
                            edit.putLong(str, valueOf.longValue());
                            String str2 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                            Long valueOf2 = Long.valueOf(prefs.getLong(str2, 0) + 1);
                            edit.putLong(str2, valueOf2.longValue());
                            edit.apply();
                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                        }

                        public void onAdClosed() {
                        }
                    });
                    googleInterstitial.loadAd(adRequest);
                } else if (adType.equals(facebookType)) {

                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity2, str);
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onAdLoaded(Ad ad) {
                            if (facebookInterstitial != null) {
                                facebookInterstitial.show();
                            }
                        }

                        public void onInterstitialDismissed(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            System.out.println(adError.getErrorMessage());
                            if (prefs.getBoolean("ekanjeet", false)) {
                                Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        public void onAdClicked(Ad ad) {
                            SharedPreferences.Editor edit = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            String str = "restaurant" + date.replace(dateDelimiter, empty) + open;
                            Long valueOf = Long.valueOf(prefs.getLong(str, 0) + 1);
                            edit.putLong(str, valueOf.longValue());
                            String str2 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                            Long valueOf2 = Long.valueOf(prefs.getLong(str2, 0) + 1);
                            edit.putLong(str2, valueOf2.longValue());
                            edit.apply();
                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                        }

                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    facebookInterstitial.loadAd();
                } else if (adType.equals(unityType)) {

                    // The Unity ad id must be exactly "gameId#placement". Any other number of
                    // parts loads nothing and only shows the toast below.
                    String[] split = str.split("#");
                    deprived = "";
                    function = "";
                    if (split.length == 2) {
                        deprived = split[0];
                        function = split[1];
                        // If the placement is already ready, initialize is skipped and the ad is
                        // shown at once. Once shown, function is cleared, so a later ready callback
                        // for the reloaded placement does not show it again.
                        if (!UnityAds.isReady(function)) {
                            UnityAds.initialize(currentActivity, deprived, new IUnityAdsListener() {
                                public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                                    // COMPLETED and ERROR each add one to both click counters.
                                    // SKIPPED and any other state add nothing.
                                    if (finishState == UnityAds.FinishState.COMPLETED) {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        String date = new Date(System.currentTimeMillis()).toString();
                                        String str2 = "restaurant" + date.replace(dateDelimiter, empty) + open;
                                        Long valueOf = Long.valueOf(prefs.getLong(str2, 0) + 1);
                                        edit.putLong(str2, valueOf.longValue());
                                        String str3 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                        Long valueOf2 = Long.valueOf(prefs.getLong(str3, 0) + 1);
                                        edit.putLong(str3, valueOf2.longValue());
                                        edit.apply();
                                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                    } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    } else {
                                        if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor edit2 = prefs.edit();
                                            String date2 = new Date(System.currentTimeMillis()).toString();
                                            String str4 = "restaurant" + date2.replace(dateDelimiter, empty) + open;
                                            Long valueOf3 = Long.valueOf(prefs.getLong(str4, 0) + 1);
                                            edit2.putLong(str4, valueOf3.longValue());
                                            String str5 = "restaurant" + date2.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                            Long valueOf4 = Long.valueOf(prefs.getLong(str5, 0) + 1);
                                            edit2.putLong(str5, valueOf4.longValue());
                                            edit2.apply();
                                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                        }
                                    }
                                }

                                public void onUnityAdsReady(String str) {
                                    if (str.equals(function)) {
                                        function = "";
                                        UnityAds.show(currentActivity, str);
                                    }
                                }

                                public void onUnityAdsStart(String str) {
                                }

                                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
                                    System.out.println(str);
                                    if (prefs.getBoolean("ekanjeet", false)) {
                                        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, prefs.getBoolean("ekanjeet", false));
                        } else {
                            UnityAds.show(currentActivity, function);
                            function = "";
                        }
                    } else if (prefs.getBoolean("ekanjeet", false)) {
                        Toast.makeText(context, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad without showing it. isPreloadReady checks whether it is ready, and
     * showPreloaded shows it later. It uses separate instances (seconds, facebookInterstitialAlt,
     * alvin) so it does not replace the ad held by loadAndShow.
     */
    public static void preload(final String str, Activity activity, String str2) {
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        try {
            final Activity activity2 = activity;
            final String str3 = str2;
            {
                currentActivity = activity2;
                context = activity2;
                lastState = lastState;
                remix = str3;
                wallpapers = str3;
                loadCount++;
                if (adType.equals(googleType)) {

                    seconds = new InterstitialAd(activity2);
                    seconds.setAdUnitId(str);

                    adRequest = new AdRequest.Builder().build();
                    seconds.setAdListener(new AdListener() {
                        public void onAdFailedToLoad(int i) {
                            Log.e("defined", i + logSuffix);
                            if (prefs.getBoolean("ekanjeet", false)) {
                                Toast.makeText(context, i + logSuffix, Toast.LENGTH_LONG).show();
                            }
                        }

                        public void onAdOpened() {
                        }

                        public void onAdLeftApplication() {
                            SharedPreferences.Editor edit = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            String str = "restaurant" + date.replace(dateDelimiter, empty) + remix;
                            Long valueOf = Long.valueOf(prefs.getLong(str, 0) + 1);
                            edit.putLong(str, valueOf.longValue());
                            String str2 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                            Long valueOf2 = Long.valueOf(prefs.getLong(str2, 0) + 1);
                            edit.putLong(str2, valueOf2.longValue());
                            edit.apply();
                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                        }

                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                        }
                    });
                    seconds.loadAd(adRequest);
                } else if (adType.equals(facebookType)) {

                    if (facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }
                    facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(activity2, str);
                    facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onAdLoaded(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            Log.e("defined", adError.getErrorMessage() + logSuffix);
                            if (prefs.getBoolean("ekanjeet", false)) {
                                Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        public void onAdClicked(Ad ad) {
                            SharedPreferences.Editor edit = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            String str = "restaurant" + date.replace(dateDelimiter, empty) + remix;
                            Long valueOf = Long.valueOf(prefs.getLong(str, 0) + 1);
                            edit.putLong(str, valueOf.longValue());
                            String str2 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                            Long valueOf2 = Long.valueOf(prefs.getLong(str2, 0) + 1);
                            edit.putLong(str2, valueOf2.longValue());
                            edit.apply();
                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                        }

                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    facebookInterstitialAlt.loadAd();
                } else if (adType.equals(unityType)) {

                    // Uses the same "gameId#placement" format as loadAndShow. Here the parts go to
                    // framed and alvin, and those are what isPreloadReady and show read for this slot.
                    String[] split = str.split("#");
                    framed = "";
                    alvin = "";
                    if (split.length == 2) {
                        framed = split[0];
                        alvin = split[1];
                        if (!UnityAds.isReady(alvin)) {
                            UnityAds.initialize(currentActivity, framed, new IUnityAdsListener() {
                                public void onUnityAdsFinish(String str, UnityAds.FinishState finishState) {
                                    if (finishState == UnityAds.FinishState.COMPLETED) {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        String date = new Date(System.currentTimeMillis()).toString();
                                        String str2 = "restaurant" + date.replace(dateDelimiter, empty) + remix;
                                        Long valueOf = Long.valueOf(prefs.getLong(str2, 0) + 1);
                                        edit.putLong(str2, valueOf.longValue());
                                        String str3 = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                        Long valueOf2 = Long.valueOf(prefs.getLong(str3, 0) + 1);
                                        edit.putLong(str3, valueOf2.longValue());
                                        edit.apply();
                                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                    } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    } else {
                                        if (finishState == UnityAds.FinishState.ERROR) {
                                            SharedPreferences.Editor edit2 = prefs.edit();
                                            String date2 = new Date(System.currentTimeMillis()).toString();
                                            String str4 = "restaurant" + date2.replace(dateDelimiter, empty) + remix;
                                            Long valueOf3 = Long.valueOf(prefs.getLong(str4, 0) + 1);
                                            edit2.putLong(str4, valueOf3.longValue());
                                            String str5 = "restaurant" + date2.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                            Long valueOf4 = Long.valueOf(prefs.getLong(str5, 0) + 1);
                                            edit2.putLong(str5, valueOf4.longValue());
                                            edit2.apply();
                                            prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                        }
                                    }
                                }

                                public void onUnityAdsReady(String str) {
                                }

                                public void onUnityAdsStart(String str) {
                                }

                                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
                                    System.out.println(str);
                                    if (prefs.getBoolean("ekanjeet", false)) {
                                        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, prefs.getBoolean("ekanjeet", false));
                        }
                    }
                } else if (prefs.getBoolean("ekanjeet", false)) {
                    Toast.makeText(context, context.getSharedPreferences("queue",  Context.MODE_PRIVATE).getString("ish", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("defined", e.getMessage() + logSuffix);
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when all of these hold: a preload was requested, the caller is the same
     * activity class that requested it, and the preloaded ad reports it is loaded. Any exception
     * gives false.
     */
    public static boolean isPreloadReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);

        // Compares class names, not instances, so a recreated instance of the same activity still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0) {
                return false;
            }
            if (adType.equals(googleType)) {
                if (seconds == null) {
                    return false;
                } else {
                    return seconds.isLoaded();
                }
            } else if (adType.equals(facebookType)) {
                if (facebookInterstitialAlt == null) {
                    return false;
                } else {
                    return facebookInterstitialAlt.isAdLoaded();
                }
            } else if (adType.equals(unityType)) {

                // Clears the immediate-slot Unity ids. Only alvin is checked here.
                deprived = "";
                function = "";
                boolean isReady = UnityAds.isReady(alvin);

                return isReady;
            } else if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
            }
            return false;
        } catch (Exception e) {
            Log.e("defined", e.getMessage() + logSuffix);
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad. It returns without counting if the caller is a different activity
     * class than the one that last requested an ad. A null currentActivity, which happens when
     * nothing was requested, throws and is caught below.
     */
    public static void showPreloaded(Activity activity, long j, String str) {
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        // Tells show to use the preloaded instances instead of the immediate ones.
        fromCallback = false;
        try {

            hormone.activity = activity;
            appContext = activity.getApplicationContext();

            if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                if (prefs.getBoolean("ekanjeet", false)) {
                    Toast.makeText(appContext, prefs.getString("slight", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            toronto = str;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            // Adds one display to the per-day counter for this name and one to the shared counter.
            // This happens before the ad is shown, so the count is taken even if show later fails.
            String prefix = "patrol" +
                    date.replace(dateDelimiter, empty) + str;
            Long valueOf = prefs.getLong(prefix, 0) + 1;
            editor.putLong(prefix, valueOf);

            String prefix2 = "patrol" +
                    date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
            Long valueOf2 = prefs.getLong(prefix2, 0) + 1;
            editor.putLong(prefix2, valueOf2);
            editor.apply();
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            // A non-zero j first opens bovine, with j passed as an extra. The ad is then shown
            // only when that activity returns RESULT_OK through onActivityResult. Zero shows the ad at
            // once.
            if (j != 0) {
                Intent intent = new Intent(appContext, bovine.class);
                intent.putExtra("horton", j);
                intent.putExtra("zamir", prefs.getString("zamir", empty));
                activity.startActivityForResult(intent, requestCode);
                return;
            }
            show();
        } catch (Exception e) {
            Log.e("defined", e.getMessage() + logSuffix);
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of showPreloaded for the immediate slot. It is called from the Google onAdLoaded
     * callback with the activity stored by loadAndShow. It skips the same-activity check.
     */
    public static void showLoaded(Activity activity, long j, String str) {
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Makes show pick googleInterstitial, facebookInterstitial or function rather than the
        // preloaded ones.
        fromCallback = true;
        try {
            toronto = str;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String str2 = "patrol" + date.replace(dateDelimiter, empty) + str;
            Long valueOf = Long.valueOf(prefs.getLong(str2, 0) + 1);
            edit.putLong(str2, valueOf.longValue());
            String str3 = "patrol" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
            Long valueOf2 = Long.valueOf(prefs.getLong(str3, 0) + 1);
            edit.putLong(str3, valueOf2.longValue());
            edit.apply();
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            if (j != 0) {
                // Copies the "validate" value into "tapes" only on the bovine path. show
                // overwrites it with the "matthew" value before it shows the ad.
                prefs.edit().putString("tapes", prefs.getString("validate", empty)).apply();
                Intent intent = new Intent(context, bovine.class);
                intent.putExtra("horton", j);
                intent.putExtra("zamir", prefs.getString("zamir", empty));
                currentActivity.startActivityForResult(intent, requestCode);
                return;
            }
            show();
        } catch (Exception e) {
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases ads for the current network only. Google references are set to null. Facebook ads
     * are destroyed but their fields keep the references. Unity needs nothing released. A type
     * string that matches no network only triggers the toast.
     */
    public static void release(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(googleType)) {
                    if (seconds != null) {
                        seconds = null;
                    }
                    if (googleInterstitial != null) {
                        googleInterstitial = null;
                    }
                } else if (adType.equals(facebookType)) {

                    if (facebookInterstitialAlt != null) {
                        facebookInterstitialAlt.destroy();
                    }
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (!adType.equals(unityType) && prefs.getBoolean("ekanjeet", false)) {
                    Toast.makeText(activity, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("defined", e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be forwarded from the host activity's onActivityResult. A result code of -1 is
     * Activity.RESULT_OK. Any other result, or any other request code, shows nothing.
     */
    static void onActivityResult(int i, int i2, Intent intent) {
        if (i == requestCode && i2 == -1) {
            show();
        }
    }

    /**
     * Shows whichever slot the last call to showPreloaded or showLoaded chose. Before each show, the
     * "matthew" value is written to "tapes". A null ad in the chosen slot shows nothing and writes
     * nothing. The Unity path always writes the value and calls show.
     */
    static void show() {
        try {

            String tapesValue = prefs.getString("matthew", empty);
            if (adType.equals(googleType)) {
                if (fromCallback) {
                    if (googleInterstitial != null) {
                        prefs.edit().putString("tapes", tapesValue).apply();
                        googleInterstitial.show();
                    }
                } else if (seconds != null) {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    seconds.show();
                }
            } else if (adType.equals(facebookType)) {
                if (fromCallback) {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("tapes", tapesValue).apply();
                        facebookInterstitial.show();
                    }
                } else if (facebookInterstitialAlt != null) {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    facebookInterstitialAlt.show();
                }
            } else if (adType.equals(unityType)) {
                if (fromCallback) {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    // Uses the placement from loadAndShow. The branch below uses the one from
                    // preload.
                    UnityAds.show(currentActivity, function);
                } else {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    UnityAds.show(currentActivity, alvin);
                }
            } else if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("defined", e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
