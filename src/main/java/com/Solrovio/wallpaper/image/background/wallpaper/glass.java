/*
 * Runs an exit screen whose layout, texts and behaviour come from the "queue" preferences and from
 * a NavrangConfig JSON stored under "navrang". onCreate reads the markers and counters. It builds
 * two defense rules, buddy31 for an ad on opening and buddy32 for an exit ad, and uses them with
 * hormone to decide whether to show the opening ad, show the rating bar, collapse to a single
 * centred button, and preload the exit ad. The "tapes" preference is shared with other screens
 * such as bovine: onCreate, onDestroy and every later resume reset it to baseMarker, while
 * onResume reads what other screens wrote there to decide whether to stay or finish. Three inner
 * click listeners handle closing, showing the preloaded exit ad, and opening the store listing, a
 * configured link or lexar.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class glass extends Activity
{
    Button b1, b2;

    NavrangConfig s;

    SharedPreferences.Editor editor;

    /**
     * Mirrors "blamed", the number of times the store listing was opened; any nonzero value blocks
     * the rating prompt and every ad gate that requires "blamed" below 1.
     */
    long storeOpenCount;
    /**
     * Counts onResume calls on this instance so that the first one, which directly follows
     * onCreate, can be skipped.
     */
    long resumeCount;
    long season;
    long crime;
    /**
     * Mirrors "elgin"; the rating prompt and the store path are offered only while it is below
     * five.
     */
    long collapseCount;
    long scooby;

    private InterstitialAd mInterstitialAd;

    String baseMarker;

    String countdownMarker;
    String adMarker;
    String openAdName;
    String exitAdName;

    long serial;
    long popup;

    String devi;
    String indeed;
    String linkMarker;
    String storePrefix;
    String allAdsName;
    String animal;
    String beyonce;
    String webPrefix;
    String claudius;
    String cat;
    String rio;
    String jet;
    String lies;
    String defaultLinkFlags;
    String glee;

    String ad;

    String storePackage;

    /**
     * Flags added to the intent that pirates opens for the configured link.
     */
    int linkFlags;

    SharedPreferences prefs;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Ships the "queue" settings on a fresh install; values stored later stand.
        PreferenceManager.setDefaultValues(this, "queue", MODE_PRIVATE, R.xml.queue, false);
        resumeCount = 0;

        s = new NavrangConfig();

        prefs = getSharedPreferences("queue", MODE_PRIVATE);
        baseMarker = prefs.getString("enclosed", "");
        openAdName = prefs.getString("minded", "");
        exitAdName = prefs.getString("rubbish", "");
        countdownMarker = prefs.getString("validate", "");

        adMarker = prefs.getString("matthew", "");
        linkMarker = prefs.getString("impression", "");
        allAdsName = prefs.getString("saving", "");
        animal = prefs.getString("hypothesis", "");
        beyonce = prefs.getString("climb", "");
        storePackage = prefs.getString("tanak", "");
        ad = "";
        devi = prefs.getString("leslie", "");
        indeed = prefs.getString("china", "");
        claudius = prefs.getString("prof", "");
        cat = prefs.getString("strap", "");
        rio = prefs.getString("behold", "");
        jet = prefs.getString("parameshwar", "");

        lies = prefs.getString("activation", "");
        storePrefix = prefs.getString("gardens", "");
        webPrefix = prefs.getString("arguments", "");
        linkPrefix = prefs.getString("integral", "");
        glee = prefs.getString("labelled", "");

        defaultLinkFlags = prefs.getString("olympus", "");

        traditional = prefs.getString("axes", "");

        // "hypnosis" is used when present and "olympus" otherwise; whichever is read must be
        // decimal integer text, or parseInt throws and onCreate fails.
        linkFlags = Integer.parseInt(prefs.getString("hypnosis", defaultLinkFlags));

        // onResume later compares "tapes" with countdownMarker, adMarker and baseMarker, so it
        // starts from baseMarker here.
        getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", baseMarker).apply();
        Gson gson = new Gson();
        String json = prefs.getString("navrang", "");
        // "navrang" must hold NavrangConfig JSON; Gson yields null for empty input, and m_obj is
        // dereferenced below.
        NavrangConfig m_obj = gson.fromJson(json, NavrangConfig.class);

        // serial + popup and crime + season feed the collapse decision, and serial + popup also
        // picks the link path in pirates.
        serial = prefs.getLong("hammond", 0);
        popup = prefs.getLong("chassis", 0);
        crime = prefs.getLong("blossom", 0);
        season = prefs.getLong("wyatt", 0);
        scooby = prefs.getLong("form", 0);
        storeOpenCount = prefs.getLong("blamed", 0);
        collapseCount = prefs.getLong("elgin", 0);

        setContentView(R.layout.insist);

        b1 = findViewById(R.id.reflect);
        b1.setText(prefs.getString("hooded", ""));
        b2 = findViewById(R.id.orbital);
        b2.setText(prefs.getString("remaining", ""));

        // pirates drives the store/link button and tally drives the exit-ad button.
        b1.setOnClickListener(new pirates(this));
        b2.setOnClickListener(new tally(this));


        Button cn = findViewById(R.id.path);
        RatingBar rb = findViewById(R.id.stitch);
        // The rating bar starts hidden and is shown only on the rating branch below.
        rb.setVisibility(View.GONE);
        cn.setOnClickListener(new evaluates(this));

        // A missing buddy31 becomes empty, which defense turns into all-zero limits, so run would
        // need displayCount below zero.
        String buddy = m_obj.buddy31;
        if (buddy==null) {buddy="";}

        hormone.init(this);
        defense ad = new defense(buddy);
        boolean run = false;
        // run needs every check: displayCount below displayLimit, clickCount below clickLimit,
        // nothing recorded under "blamed", "evacuation" set, and frequencyAllows passing with the
        // threshold, interval and limit values.
        if (hormone.displayCount(this, openAdName)<ad.displayLimit && hormone.clickCount(this, openAdName)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false) && hormone.frequencyAllows(this, openAdName, ad.threshold, ad.interval, ad.countLimit))
        {
            run = true;
        }
        // Rating branch: displayCount for allAdsName is zero, the opening ad is not running, the
        // store was never opened, and there have been fewer than five collapses; otherwise the
        // "videos" text is shown.
        if (hormone.displayCount(this, allAdsName)==0 && run==false && storeOpenCount<1 && collapseCount<5)
        {
            ((TextView)findViewById(R.id.mass)).setText(prefs.getString("christians", ""));
            rb.setVisibility(View.VISIBLE);

            gson = new Gson();
            json = prefs.getString("navrang", "");
            m_obj = gson.fromJson(json, NavrangConfig.class);

            buddy = m_obj.buddy32;
            if (buddy==null) {buddy="";}

            defense ad2 = new defense(buddy);

            // && binds tighter than ||, so the collapse fires on either group. For example, crime
            // 10, season 6, serial 1 and popup 1 give 16 > 15 and 2 > 1, so it collapses whatever
            // baby and mangal hold.
            if (((!prefs.getBoolean("evacuation", false) || hormone.displayCount(this, allAdsName)==0) && serial+popup>m_obj.baby && m_obj.mangal.equals(traditional)) || (crime + season) > 15 && (serial+popup)>1)
            {
                // Collapsing hides the exit button and re-centres the store/link button, leaving
                // it and the close button as the only actions.
                Button cn2 = findViewById(R.id.orbital);
                cn2.setVisibility(View.GONE);

                Button cn3 = findViewById(R.id.reflect);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)
                        cn3.getLayoutParams();
                // A value of 0 removes any ALIGN_PARENT_RIGHT rule from the layout, so the rule
                // cannot conflict with CENTER_IN_PARENT.
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                cn3.setLayoutParams(layoutParams2);

                editor = prefs.edit();
                // "elgin" counts collapses across launches; collapseCount mirrors it so the limit
                // of five also holds later in this session.
                editor.putLong("elgin", prefs.getLong("elgin", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("queue", MODE_PRIVATE);
                collapseCount = collapseCount+1;
            }
        } else {
            ((TextView)findViewById(R.id.mass)).setText(prefs.getString("videos", ""));
        }
        ((TextView)findViewById(R.id.stafford)).setText(prefs.getString("upagupta", ""));
        ((TextView)findViewById(R.id.dharmendra)).setText(prefs.getString("handbag", ""));

        // This must run before ad is reassigned below, because network, adUnitId and countdown here
        // come from buddy31.
        if (run==true) {
            hormone.setAdType(ad.network);
            hormone.loadAndShow(ad.adUnitId, this, ad.countdown, openAdName);
        }

        if (m_obj.buddy32==null) {m_obj.buddy32="";}

        // From here ad describes the exit ad; the same empty-string rule applies, so a missing
        // buddy32 means no preload.
        ad = new defense(m_obj.buddy32);
        // These are the same gates tally uses to show the exit ad, except frequencyAllows, which
        // is checked only at show time.
        if (hormone.displayCount(this, exitAdName)<ad.displayLimit && hormone.clickCount(this, exitAdName)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false))
        {
            hormone.setAdType(ad.network);
            hormone.preload(ad.adUnitId, this, exitAdName);
        }
    }

    /**
     * Holds the "axes" string, compared with m_obj.mangal in the collapse check.
     */
    String traditional;

    protected void onDestroy()
    {
        // Leaves "tapes" at baseMarker so the next creation and resume start from the same baseline.
        getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", baseMarker).apply();
        super.onDestroy();
    }

    /**
     * Read from "integral" and prefixed to the "reboot" value to form the link that pirates opens.
     */
    String linkPrefix;

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;

        // Only returns from another activity are checked, because the first resume comes straight
        // from onCreate.
        if (resumeCount>1) {
            boolean stay = false;
            // Stay when tapes equals countdownMarker or baseMarker. When it equals adMarker, stay
            // only if shownName equals openAdName. Any other value closes the screen.
            // countdownMarker is tested first, so it wins if values coincide.
            if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(countdownMarker)) {stay=true;} else if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(adMarker)) {if (hormone.shownName.equals(openAdName)) {stay=true;} else if (hormone.shownName.equals(exitAdName)) {stay=false;}} else if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(baseMarker)) {stay=true;}

            if (stay) {
                Gson gson = new Gson();
                String json = prefs.getString("navrang", "");
                NavrangConfig m_obj = gson.fromJson(json, NavrangConfig.class);
                if (m_obj.buddy32 == null) {
                    m_obj.buddy32 = "";
                }
                // Re-parsing on each return picks up any change to the stored "navrang" JSON since
                // onCreate.
                defense ad = new defense(m_obj.buddy32);
                if (hormone.displayCount(this, exitAdName) < ad.displayLimit && hormone.clickCount(this, exitAdName) < ad.clickLimit && prefs.getLong("blamed", 0) < 1 && prefs.getBoolean("evacuation", false)) {
                    // If a preloaded ad is ready under another name, such as openAdName, it is
                    // released and the exit ad is preloaded in its place.
                    if (hormone.isPreloadReady(this)) {
                        // When preloadName already equals exitAdName, nothing is run.
                        if (hormone.preloadName.equals(exitAdName)) {
                        } else {
                            hormone.release(this);
                            hormone.setAdType(ad.network);
                            hormone.preload(ad.adUnitId, this, exitAdName);
                        }
                    } else {
                        hormone.setAdType(ad.network);
                        hormone.preload(ad.adUnitId, this, exitAdName);
                    }
                }
            }

            // Both branches reset tapes to baseMarker, so a marker written by another screen is
            // honoured for only one resume.
            if (stay == false) {
                getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", baseMarker).apply();
                finish();
            } else {
                getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", baseMarker).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results from activities started here are handed to hormone.
        hormone.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens storePrefix + packageName only through an activity from storePackage; if none matches, it
     * opens webPrefix + packageName with any handler, which may throw ActivityNotFoundException to
     * the caller.
     */
    public void launchStoreListing(Context context, String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storePrefix + packageName));
        final PackageManager pm = context.getPackageManager();
        // Only activities from storePackage are used, and the first match wins.
        List< ResolveInfo > infos = pm.queryIntentActivities(marketIntent, 0);

        boolean found = false;
        for (ResolveInfo info : infos) {
            if (!info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                continue;
            }
            ActivityInfo activity = info.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

            // Starts the store in its own task and clears any screens stacked above its target
            // activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            marketIntent.setComponent(name);
            context.startActivity(marketIntent);
            found = true;
            break;
        }

        if (!found) {
            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPrefix + packageName));
            context.startActivity(marketIntent);
        }
    }

    /**
     * Close button: finishes the screen with no further checks.
     */
    class evaluates implements View.OnClickListener {
        final glass activity;

        evaluates(glass activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            activity.finish();
        }
    }

    /**
     * Exit button: shows the preloaded exit ad when every gate passes, including frequencyAllows;
     * a failed gate finishes the screen.
     */
    class tally implements View.OnClickListener {
        final glass activity;

        tally(glass activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View arg0) {
            Gson gson = new Gson();
            String json = prefs.getString("navrang", "");
            NavrangConfig m_obj = gson.fromJson(json, NavrangConfig.class);
            if (m_obj.buddy32==null) {m_obj.buddy32="";}
            defense ad = new defense(m_obj.buddy32);
            if (hormone.displayCount(activity, exitAdName)<ad.displayLimit && hormone.clickCount(activity, exitAdName)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false) && hormone.frequencyAllows(activity, exitAdName, ad.threshold, ad.interval, ad.countLimit))
            {
                // When isPreloadReady is false, the screen just closes.
                if (hormone.isPreloadReady(activity)) {
                    hormone.showPreloaded(activity, ad.countdown, exitAdName);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Store/link button. m_obj is parsed once, when the listener is built in onCreate after prefs
     * is set, so clicks use the configuration as it was at creation.
     */
    class pirates implements View.OnClickListener {
        final glass activity;

        pirates(glass activity)
        {
            this.activity = activity;
        }

        NavrangConfig m_obj;

        Gson gson = new Gson();
        String json = prefs.getString("navrang", "");

        {
            m_obj = gson.fromJson(json, NavrangConfig.class);
        }

        @Override
        public void onClick(View arg0) {
            // Uses the same gates as the rating branch in onCreate, so the store path and the
            // rating prompt appear together.
            if (hormone.displayCount(activity, allAdsName) == 0 && activity.storeOpenCount < 1 && activity.collapseCount < 5) {
                try {
                    launchStoreListing(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // The counter rises only after launchStoreListing returns; on the first click
                    // "blamed" goes from 0 to 1, which closes every ad gate and, through
                    // storeOpenCount, blocks a second store launch.
                    activity.editor.putLong("blamed", 1 + activity.prefs.getLong("blamed", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("queue", MODE_PRIVATE);
                    activity.storeOpenCount = activity.storeOpenCount + 1;

                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else if (((activity.serial+activity.popup)%2==0 && m_obj.indratan.toLowerCase().equals(animal) || m_obj.indratan.toLowerCase().equals(beyonce))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix+activity.prefs.getString("reboot", "")));
                intent.addFlags(linkFlags);
                try {
                    // Setting tapes to linkMarker makes the next resume close this screen unless
                    // linkMarker equals countdownMarker, adMarker or baseMarker.
                    getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", linkMarker).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // When neither the store path nor the link path applies, lexar is opened inside
                // the app.
                activity.startActivity(new Intent(activity, lexar.class));
            }
        }
    }
}
