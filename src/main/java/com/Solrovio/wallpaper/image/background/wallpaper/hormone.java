/*
 * Wraps Google, Facebook and Unity interstitials behind static calls and keeps per-day display and
 * click counters in the private "queue" preferences file. init must run first, because it reads
 * the network type strings, the request code and the key-building constants. setAdType must also
 * run before any load, since every branch dereferences adType. Loads fill one of two slots, and
 * showLoaded or showPreloaded bump the display counters and then either call show directly or open
 * bovine and wait for onActivityResult to call it. displayCount, clickCount and frequencyAllows
 * read those counters back so the caller can decide whether another ad may run.
 */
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
    /**
     * Name from the most recent showPreloaded or showLoaded call, written just before that call
     * bumps the display counters.
     */
    public static String shownName;
    /**
     * Unity placement parsed from the preload unit id, and the one show passes to UnityAds when
     * fromCallback is false.
     */
    public static String preloadPlacement = "";
    /**
     * Unity game id parsed from the preload unit id and passed to UnityAds.initialize. It is reset
     * to empty before parsing, so a malformed id leaves it empty.
     */
    public static String preloadGameId = "";
    /**
     * Unity placement for the immediate slot. It is emptied once its ad is shown, when a new unit
     * id is parsed, and by isPreloadReady on the Unity path.
     */
    public static String immediatePlacement = "";
    public static String immediateGameId = "";
    /**
     * Suffix for click and completion counters on the immediate slot, set by loadAndShow.
     */
    public static String immediateName;
    /**
     * Set by both loadAndShow and preload, so it always holds the name of the latest request of
     * either kind.
     */
    public static String requestedName;
    /**
     * Suffix for click and completion counters on the preloaded slot. Like immediateName, the
     * listeners read it when they fire.
     */
    public static String preloadName;
    /**
     * Google ad for the immediate slot. show uses it only when fromCallback is true.
     */
    private static InterstitialAd googleInterstitial;
    /**
     * One request object shared by both Google slots, rebuilt on every load.
     */
    private static AdRequest adRequest;
    /**
     * Activity of the latest load call of either kind. Unity calls and the showLoaded countdown
     * launch from it, and isPreloadReady and showPreloaded compare its local class name with the
     * caller's.
     */
    private static Activity currentActivity;
    /**
     * Context for the toasts in the load paths and for the bovine intent in showLoaded.
     */
    private static Context context;
    /**
     * Reassigned by nearly every entry point. show and the listeners use whatever file the last
     * assignment left, so show depends on an earlier call having set it.
     */
    private static SharedPreferences prefs;
    private static String lastState;
    /**
     * Request code passed to startActivityForResult for bovine and matched in onActivityResult.
     */
    private static int requestCode;
    /**
     * Bumped by every loadAndShow and preload call, whether or not the ad loads. init zeroes it
     * only on its first run.
     */
    private static int loadCount;
    /**
     * Fallback string that init parses when the "sohan" preference is missing.
     */
    private static String sohanDefault;
    /**
     * Besides naming the Facebook type, this field being non-null marks init as already done.
     */
    private static String facebookType;
    private static String googleType;
    private static String unityType;
    /**
     * Set only by showPreloaded.
     */
    private static Activity activity;
    /**
     * Application context set only by showPreloaded, and used for the toasts in showPreloaded,
     * isPreloadReady and show.
     */
    private static Context appContext;
    /**
     * Lower-cased network name that every branch compares with the three type strings.
     */
    private static String adType;
    /**
     * Separator that is stripped from java.sql.Date text when counter keys are built. Together
     * with empty, it is set only by init, so no counter key can be built before init runs.
     */
    private static String dateDelimiter;
    /**
     * True selects the immediate slot in show, false the preloaded slot. showLoaded and
     * showPreloaded set it.
     */
    private static boolean fromCallback;
    /**
     * Text appended to logged and printed error codes.
     */
    private static String logSuffix;
    /**
     * Default for every string preference read here.
     */
    private static String empty;
    /**
     * Facebook ad for the immediate slot. loadAndShow destroys it before replacing it.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Facebook ad for the preloaded slot, handled the same way by preload.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    /**
     * Google ad for the preloaded slot. isPreloadReady polls it and show uses it when fromCallback
     * is false.
     */
    public static InterstitialAd googleInterstitialAlt;

    /**
     * The stored type strings are compared as they are, so a stored type with upper-case letters
     * can never match. A null network throws NullPointerException.
     */
    public static void setAdType(String network) {
        adType = network.toLowerCase();
    }

    /**
     * Only the first call does any work. getString with a non-null default never returns null, so
     * facebookType stays non-null afterwards and later calls return at once.
     */
    public static void init(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            // Runs only inside the guard, so calling init again does not reset the load count.
            loadCount = 0;

            empty = "";

            // Every read below falls back to the empty string. A missing type key therefore
            // matches an adType that is also empty.
            logSuffix = prefs.getString("leslie", empty);
            sohanDefault = prefs.getString("blondes", empty);
            facebookType = prefs.getString("admits", empty);
            googleType = prefs.getString("albania", empty);
            unityType = prefs.getString("relay", empty);

            // Throws NumberFormatException if neither the stored value nor its fallback is a valid
            // integer. Nothing here catches it. The result is the request code that onActivityResult
            // matches against.
            requestCode = Integer.parseInt(prefs.getString("sohan", sohanDefault));

            // Must equal the separator in java.sql.Date text, or the per-day keys would keep their
            // dashes.
            dateDelimiter = "-";
        }
    }

    /**
     * Returns 0 when nothing was shown today under that name, including right after midnight,
     * because the date is part of the key.
     */
    public static long displayCount(Activity activity, String name) {
        // Builds the per-day counter key: the prefix, then the date, then the name. java.sql.Date
        // prints yyyy-mm-dd, and removing the delimiter gives yyyymmdd. This matches the keys
        // written in showPreloaded and showLoaded, so a count resets each calendar day in the default
        // time zone.
        String key = "patrol" + new Date(System.currentTimeMillis()).toString().replace(dateDelimiter, empty) + name;
        // Reassigning the shared field here also changes which file a later show call reads.
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Reads the counter that the click, leave-app and Unity finish listeners increment, using the
     * same key format. For a name "grid", the key is "restaurant", then today's yyyymmdd, then
     * "grid".
     */
    public static long clickCount(Activity activity, String name) {
        String key = "restaurant" + new Date(System.currentTimeMillis()).toString().replace(dateDelimiter, empty) + name;
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * The Long arguments are unboxed in the comparison, so a null threshold, interval or
     * countLimit throws NullPointerException. The "violations" counter has no date in its key, so
     * it keeps growing across days.
     */
    public static Boolean frequencyAllows(Activity activity, String name, Long threshold, Long interval, Long countLimit) {
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String key = "violations" + name;
        // Each call raises the stored count by one before the decision is made. The first call for
        // a name sees 1.
        long count = prefs.getLong(key, 0) + 1;
        edit.putLong(key, count);
        edit.apply();

        // Worked example with threshold=3, interval=2, countLimit=5: counts 1 to 3 give false, 4
        // gives true, 5 gives false and 6 gives true, as long as the stored "secretly" value stays
        // below 5. An interval of zero throws ArithmeticException. The counter is written before the
        // check, so every call counts, including calls that return false.
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);

        // True once the count passes the threshold, on every interval-th call after it, while below
        // the cap
        return !(count <= threshold || (count - threshold - 1) % interval != 0 || prefs.getLong("secretly" + name, 0) >= countLimit);
    }

    /**
     * Requests an ad and shows it as soon as it loads, rather than holding it for later. The Google
     * path goes through showLoaded. The Facebook path calls show directly in onAdLoaded. The Unity
     * path shows in onUnityAdsReady, but only for the placement stored in immediatePlacement, or at
     * once if that placement is already ready. Failures are printed, and they raise a toast only
     * when the preference flag is set.
     */
    public static void loadAndShow(String adUnitId, Activity activity, Long countdown, String name) {
        // Runs outside the try, so a null activity throws to the caller instead of being caught
        // below.
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);
        try {
            // Stored for the callbacks, which run after this method returns and need an activity
            // and a context.
            currentActivity = activity;
            context = activity;
            // The click listeners below read immediateName when they run, not the value it had at this
            // call. A later call to loadAndShow changes which name clicks are counted under.
            immediateName = name;
            requestedName = name;
            // Counts requests, not successful loads. isPreloadReady only checks that it is
            // non-zero.
            loadCount++;
            // A null adType throws NullPointerException here, which the catch below prints and, if
            // the flag is set, shows as a toast.
            if (adType.equals(googleType)) {

                // A new instance each call means the immediate slot only ever holds the latest
                // request.
                googleInterstitial = new InterstitialAd(activity);
                googleInterstitial.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();
                googleInterstitial.setAdListener(new AdListener() {
                    // Hands off to showLoaded, so the Google path bumps the display counters and
                    // honours the countdown before the ad is shown.
                    public void onAdLoaded() {
                        if (googleInterstitial != null) {
                            hormone.showLoaded(currentActivity, countdown, name);
                        }
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // Prints the numeric error code followed by logSuffix. A toast appears
                        // only when the "ekanjeet" preference is true.
                        System.out.println(errorCode + logSuffix);
                        if (prefs.getBoolean("ekanjeet", false)) {
                            Toast.makeText(context, errorCode + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Leaving the app counts as a click. The per-name key and a total key named by
                    // the "saving" preference each go up by one. If the name equals the "saving"
                    // value, both puts write the same key with the same old value plus one, so the
                    // count rises by 1, not 2.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "restaurant" + date.replace(dateDelimiter, empty) + immediateName;
                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        // Rereads the file through currentActivity, which is the activity of the
                        // latest load.
                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }
                });
                googleInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {

                // Destroys the previous immediate Facebook ad before the field is overwritten.
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                        // Shows straight away, without showLoaded. So the Facebook immediate path
                        // bumps no display counter and skips the bovine countdown.
                        if (facebookInterstitial != null) {
                            facebookInterstitial.show();
                        }
                    }

                    public void onInterstitialDismissed(Ad ad) {
                    }

                    // Only the message is printed. A toast follows when the flag is set.
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("ekanjeet", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Same counting scheme as the Google leave-app callback, keyed by
                    // immediateName.
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "restaurant" + date.replace(dateDelimiter, empty) + immediateName;
                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitial.loadAd();
            } else if (adType.equals(unityType)) {

                // The unit id must have exactly two parts. "123#video" gives game id "123" and
                // placement "video". "123" or "a#b#c" leave both fields empty and only the "ish"
                // toast may appear.
                String[] split = adUnitId.split("#");
                immediateGameId = "";
                immediatePlacement = "";
                if (split.length == 2) {
                    immediateGameId = split[0];
                    immediatePlacement = split[1];
                    // If the placement is already ready, initialize is skipped and the ad is shown
                    // at once. Once shown, immediatePlacement is cleared, so a later ready callback
                    // for the reloaded placement does not show it again.
                    if (!UnityAds.isReady(immediatePlacement)) {
                        // The last argument passes the "ekanjeet" flag to UnityAds as its
                        // test-mode switch.
                        UnityAds.initialize(currentActivity, immediateGameId, new IUnityAdsListener() {
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // A completed view counts as a click under immediateName and under
                                // the "saving" total. A skipped view counts nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "restaurant" + date.replace(dateDelimiter, empty) + immediateName;
                                    edit.putLong(key, prefs.getLong(key, 0) + 1);
                                    String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else {
                                    // An error finish is counted exactly like a completion.
                                    if (finishState == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        String date = new Date(System.currentTimeMillis()).toString();
                                        String key = "restaurant" + date.replace(dateDelimiter, empty) + immediateName;
                                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                        edit.apply();
                                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                    }
                                }
                            }

                            public void onUnityAdsReady(String placementId) {
                                // Only the placement requested here is shown. Ready events for
                                // other placements are ignored.
                                if (placementId.equals(immediatePlacement)) {
                                    immediatePlacement = "";
                                    UnityAds.show(currentActivity, placementId);
                                }
                            }

                            public void onUnityAdsStart(String placementId) {
                            }

                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                // Prints the message, and shows it as a toast when the flag is
                                // set.
                                System.out.println(message);
                                if (prefs.getBoolean("ekanjeet", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("ekanjeet", false));
                    } else {
                        UnityAds.show(currentActivity, immediatePlacement);
                        immediatePlacement = "";
                    }
                } else if (prefs.getBoolean("ekanjeet", false)) {
                    Toast.makeText(context, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Every exception in the load path ends here. The message may be null, which prints as
            // "null".
            System.out.println(e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad without showing it. isPreloadReady checks whether it is ready, and
     * showPreloaded shows it later. It uses separate instances (googleInterstitialAlt,
     * facebookInterstitialAlt, preloadPlacement) so it does not replace the ad held by loadAndShow.
     */
    public static void preload(String adUnitId, Activity activity, String name) {
        // Like loadAndShow, a null activity throws before the try.
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            context = activity;
            // Preload listeners read this field when they fire, so a later preload changes the
            // name they count under.
            preloadName = name;
            requestedName = name;
            loadCount++;
            if (adType.equals(googleType)) {

                // Replaces the preloaded Google ad without touching the immediate one.
                googleInterstitialAlt = new InterstitialAd(activity);
                googleInterstitialAlt.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();
                googleInterstitialAlt.setAdListener(new AdListener() {
                    // Logs under the tag "defined" instead of printing, unlike the immediate path.
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("defined", errorCode + logSuffix);
                        if (prefs.getBoolean("ekanjeet", false)) {
                            Toast.makeText(context, errorCode + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Counts a leave-app event as a click under preloadName and the "saving"
                    // total.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "restaurant" + date.replace(dateDelimiter, empty) + preloadName;
                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                    }

                    // Nothing happens on load. The ad waits until isPreloadReady reports it and
                    // showPreloaded shows it.
                    public void onAdLoaded() {
                    }

                    public void onAdClosed() {
                    }
                });
                googleInterstitialAlt.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {

                // Destroys the previously preloaded Facebook ad before the field is overwritten.
                if (facebookInterstitialAlt != null) {
                    facebookInterstitialAlt.destroy();
                }
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    // Left empty so the ad is held, not shown.
                    public void onAdLoaded(Ad ad) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                        // Logs the message with logSuffix, and toasts the bare message when the
                        // flag is set.
                        Log.e("defined", adError.getErrorMessage() + logSuffix);
                        if (prefs.getBoolean("ekanjeet", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Click counting keyed by preloadName, with the same total key as every other
                    // counter.
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "restaurant" + date.replace(dateDelimiter, empty) + preloadName;
                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                        edit.apply();
                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitialAlt.loadAd();
            } else if (adType.equals(unityType)) {

                // Uses the same "gameId#placement" format as loadAndShow. Here the parts go to
                // preloadGameId and preloadPlacement, and those are what isPreloadReady and show
                // read for this slot.
                String[] split = adUnitId.split("#");
                // Cleared first, so a malformed id leaves isPreloadReady checking an empty
                // placement.
                preloadGameId = "";
                preloadPlacement = "";
                if (split.length == 2) {
                    preloadGameId = split[0];
                    preloadPlacement = split[1];
                    // If the placement is already ready, nothing more is done, and the cached ad
                    // waits for show.
                    if (!UnityAds.isReady(preloadPlacement)) {
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() {
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Completions and errors count as clicks under preloadName, and
                                // skips count nothing, as in loadAndShow.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "restaurant" + date.replace(dateDelimiter, empty) + preloadName;
                                    edit.putLong(key, prefs.getLong(key, 0) + 1);
                                    String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                    edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                    edit.apply();
                                    prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else {
                                    if (finishState == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        String date = new Date(System.currentTimeMillis()).toString();
                                        String key = "restaurant" + date.replace(dateDelimiter, empty) + preloadName;
                                        edit.putLong(key, prefs.getLong(key, 0) + 1);
                                        String totalKey = "restaurant" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
                                        edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
                                        edit.apply();
                                        prefs = currentActivity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
                                    }
                                }
                            }

                            // Readiness is polled through isPreloadReady, so this event needs no
                            // action.
                            public void onUnityAdsReady(String placementId) {
                            }

                            public void onUnityAdsStart(String placementId) {
                            }

                            // Prints the Unity error message, and toasts it when the flag is set.
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("ekanjeet", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("ekanjeet", false));
                    }
                }
            } else if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, context.getSharedPreferences("queue",  Context.MODE_PRIVATE).getString("ish", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Both prints and logs the failure, then toasts it when the flag is set.
            System.out.println(e.getMessage());
            Log.e("defined", e.getMessage() + logSuffix);
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns false on any doubt: null activities, no load yet, a different asking activity class,
     * an unknown type or an exception.
     */
    public static boolean isPreloadReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);

        // currentActivity is set by both load methods. After a preload from activity A and a
        // loadAndShow from B, asking with A returns false.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            // Non-zero after a loadAndShow as well, so it alone does not prove that a preload
            // happened.
            if (loadCount == 0) {
                return false;
            }
            if (adType.equals(googleType)) {
                if (googleInterstitialAlt == null) {
                    return false;
                } else {
                    // Readiness comes from the SDK's isLoaded on the preloaded Google instance.
                    return googleInterstitialAlt.isLoaded();
                }
            } else if (adType.equals(facebookType)) {
                if (facebookInterstitialAlt == null) {
                    return false;
                } else {
                    // Readiness comes from the SDK's isAdLoaded on the preloaded Facebook
                    // instance.
                    return facebookInterstitialAlt.isAdLoaded();
                }
            } else if (adType.equals(unityType)) {

                // Clears the immediate-slot Unity ids. Only preloadPlacement is checked here.
                immediateGameId = "";
                immediatePlacement = "";
                boolean isReady = UnityAds.isReady(preloadPlacement);

                // True only when UnityAds reports the preloaded placement ready.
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
     * The activity must have the same local class name as the one that last loaded, or nothing is
     * shown and the "slight" text may be toasted.
     */
    public static void showPreloaded(Activity activity, long countdown, String name) {
        prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
        // Tells show to use the preloaded instances instead of the immediate ones.
        fromCallback = false;
        try {

            // Stores the activity and its application context, which later toasts in
            // isPreloadReady and show use.
            hormone.activity = activity;
            appContext = activity.getApplicationContext();

            // Before any load, currentActivity is null, so this throws and the catch logs the
            // failure.
            if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                if (prefs.getBoolean("ekanjeet", false)) {
                    Toast.makeText(appContext, prefs.getString("slight", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            // Records the name of the ad that is about to be shown.
            shownName = name;
            // The display is counted now, before the ad appears. It stays counted even if bovine
            // later returns a result other than OK.
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String key = "patrol" +
                    date.replace(dateDelimiter, empty) + name;
            editor.putLong(key, prefs.getLong(key, 0) + 1);

            String totalKey = "patrol" +
                    date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
            editor.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
            editor.apply();
            // Rereads the file through the caller's activity, whose prefs show will use.
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            // A non-zero countdown first opens bovine, with countdown passed as an extra. The ad is
            // then shown only when that activity returns RESULT_OK through onActivityResult. Zero
            // shows the ad at once.
            if (countdown != 0) {
                // Passes the countdown as "horton" and the stored "zamir" string. The passed
                // activity starts bovine, so its onActivityResult must forward to
                // hormone.onActivityResult.
                Intent intent = new Intent(appContext, bovine.class);
                intent.putExtra("horton", countdown);
                intent.putExtra("zamir", prefs.getString("zamir", empty));
                activity.startActivityForResult(intent, requestCode);
                return;
            }
            // With a zero countdown the ad appears at once. show falls back to the preloaded slot
            // because fromCallback is false.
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
    public static void showLoaded(Activity activity, long countdown, String name) {
        // A null activity throws here, before the try.
        prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Makes show pick googleInterstitial, facebookInterstitial or immediatePlacement rather
        // than the preloaded ones.
        fromCallback = true;
        try {
            // Per-name and "saving" total display counters are bumped as in showPreloaded.
            shownName = name;
            SharedPreferences.Editor edit = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String key = "patrol" + date.replace(dateDelimiter, empty) + name;
            edit.putLong(key, prefs.getLong(key, 0) + 1);
            String totalKey = "patrol" + date.replace(dateDelimiter, empty) + prefs.getString("saving", empty);
            edit.putLong(totalKey, prefs.getLong(totalKey, 0) + 1);
            edit.apply();
            // Rereads the file through the given activity, which on the Google path is the stored
            // currentActivity.
            prefs = activity.getSharedPreferences("queue",  Context.MODE_PRIVATE);
            if (countdown != 0) {
                // Copies the "validate" value into "tapes" only on the bovine path. show
                // overwrites it with the "matthew" value before it shows the ad.
                prefs.edit().putString("tapes", prefs.getString("validate", empty)).apply();
                // Both the intent context and the launching activity come from loadAndShow, not
                // from the activity argument.
                Intent intent = new Intent(context, bovine.class);
                intent.putExtra("horton", countdown);
                intent.putExtra("zamir", prefs.getString("zamir", empty));
                currentActivity.startActivityForResult(intent, requestCode);
                return;
            }
            // A zero countdown shows the immediate slot at once.
            show();
        } catch (Exception e) {
            // Failures only produce the optional toast, with no print or log.
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Google slots are dropped by nulling their references, Facebook slots are destroyed through
     * the SDK, and Unity has nothing to release here.
     */
    public static void release(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(googleType)) {
                    if (googleInterstitialAlt != null) {
                        googleInterstitialAlt = null;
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
            // Logs under the same "defined" tag as the other paths.
            Log.e("defined", e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be forwarded from the host activity's onActivityResult. Any result other than
     * Activity.RESULT_OK, or any other request code, shows nothing.
     */
    static void onActivityResult(int code, int resultCode, Intent data) {
        // Both checks must pass before show runs, and show then uses the slot chosen by the last
        // showLoaded or showPreloaded call.
        if (code == requestCode && resultCode == Activity.RESULT_OK) {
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

            // Read from whichever file prefs last pointed to, so it depends on the preceding
            // showLoaded or showPreloaded call.
            String tapesValue = prefs.getString("matthew", empty);
            if (adType.equals(googleType)) {
                // true means loadAndShow's Google ad, false means preload's.
                if (fromCallback) {
                    if (googleInterstitial != null) {
                        prefs.edit().putString("tapes", tapesValue).apply();
                        googleInterstitial.show();
                    }
                } else if (googleInterstitialAlt != null) {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    googleInterstitialAlt.show();
                }
            } else if (adType.equals(facebookType)) {
                // Same slot choice for Facebook. A null instance skips both the write and the
                // show.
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
                // On Unity, show is called without a readiness check, and an empty placement is
                // still passed to UnityAds.
                if (fromCallback) {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    // Uses the placement from loadAndShow. The branch below uses the one from
                    // preload.
                    UnityAds.show(currentActivity, immediatePlacement);
                } else {
                    prefs.edit().putString("tapes", tapesValue).apply();
                    UnityAds.show(currentActivity, preloadPlacement);
                }
            } else if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, prefs.getString("ish", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Logs the exception message, and toasts it when the flag is set.
            Log.e("defined", e.getMessage());
            if (prefs.getBoolean("ekanjeet", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
