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

    long mailer;
    long landlord;
    long season;
    long crime;
    long ken;
    long scooby;

    private InterstitialAd mInterstitialAd;

    String consumer;

    String hdfc;
    String drought;
    String scammers;
    String nicer;

    long serial;
    long popup;

    String devi;
    String indeed;
    String amrit;
    String plan;
    String carnival;
    String animal;
    String beyonce;
    String trades;
    String claudius;
    String cat;
    String rio;
    String jet;
    String lies;
    String harry;
    String glee;

    String ad;

    String package_name;

    int obama;

    SharedPreferences prefs;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Ships the "queue" settings on a fresh install; values stored later stand.
        PreferenceManager.setDefaultValues(this, "queue", MODE_PRIVATE, R.xml.queue, false);
        // Counts onResume calls, so the resume right after creation is skipped and only returns
        // from another screen are checked.
        landlord = 0;

        s = new NavrangConfig();

        prefs = getSharedPreferences("queue", MODE_PRIVATE);
        consumer = prefs.getString("enclosed", "");
        scammers = prefs.getString("minded", "");
        nicer = prefs.getString("rubbish", "");
        hdfc = prefs.getString("validate", "");

        drought = prefs.getString("matthew", "");
        amrit = prefs.getString("impression", "");
        carnival = prefs.getString("saving", "");
        animal = prefs.getString("hypothesis", "");
        beyonce = prefs.getString("climb", "");
        package_name = prefs.getString("tanak", "");
        ad = "";
        devi = prefs.getString("leslie", "");
        indeed = prefs.getString("china", "");
        claudius = prefs.getString("prof", "");
        cat = prefs.getString("strap", "");
        rio = prefs.getString("behold", "");
        jet = prefs.getString("parameshwar", "");

        lies = prefs.getString("activation", "");
        plan = prefs.getString("gardens", "");
        trades = prefs.getString("arguments", "");
        rec = prefs.getString("integral", "");
        glee = prefs.getString("labelled", "");

        harry = prefs.getString("olympus", "");

        traditional = prefs.getString("axes", "");

        // "hypnosis" falls back to the "olympus" value; whichever is used must be an integer
        // string or parseInt throws.
        obama = Integer.parseInt(prefs.getString("hypnosis", harry));

        // onResume later compares "tapes" with hdfc, drought and consumer, so it starts from
        // consumer here.
        getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", consumer).apply();
        Gson gson = new Gson();
        String json = prefs.getString("navrang", "");
        // "navrang" must hold NavrangConfig JSON; Gson yields null for empty input, and m_obj is
        // dereferenced below.
        NavrangConfig m_obj = gson.fromJson(json, NavrangConfig.class);

        serial = prefs.getLong("hammond", 0);
        popup = prefs.getLong("chassis", 0);
        crime = prefs.getLong("blossom", 0);
        season = prefs.getLong("wyatt", 0);
        scooby = prefs.getLong("form", 0);
        mailer = prefs.getLong("blamed", 0);
        ken = prefs.getLong("elgin", 0);

        setContentView(R.layout.insist);

        b1 = (Button)findViewById(R.id.reflect);
        b1.setText(prefs.getString("hooded", ""));
        b2 = (Button)findViewById(R.id.orbital);
        b2.setText(prefs.getString("remaining", ""));

        b1.setOnClickListener((View.OnClickListener) new pirates(this));
        b2.setOnClickListener((View.OnClickListener) new tally(this));


        Button cn = (Button) findViewById(R.id.path);
        RatingBar rb = (RatingBar) findViewById(R.id.stitch);
        // The rating bar is hidden unless the rating branch below shows it.
        rb.setVisibility(View.GONE);
        cn.setOnClickListener((View.OnClickListener) new evaluates(this));

        String buddy = m_obj.buddy31;
        if (buddy==null) {buddy="";}

        hormone.init(this);
        defense ad = new defense(buddy);
        boolean run = false;
        // run needs every check: displayCount below displayLimit, clickCount below clickLimit,
        // nothing recorded under "blamed", "evacuation" set, and frequencyAllows passing with the
        // threshold, interval and limit values.
        if (hormone.displayCount(this, scammers)<ad.displayLimit && hormone.clickCount(this, scammers)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false) && hormone.frequencyAllows(this, scammers, ad.threshold, ad.interval, ad.countLimit))
        {
            run = true;
        }
        // The rating branch runs only when run is false, the store listing has not been opened
        // this session, and the layout has collapsed fewer than five times.
        if (hormone.displayCount(this, carnival)==0 && run==false && mailer<1 && ken<5)
        {
            ((TextView)findViewById(R.id.mass)).setText(prefs.getString("christians", ""));
            rb.setVisibility(View.VISIBLE);

            gson = new Gson();
            json = prefs.getString("navrang", "");
            m_obj = gson.fromJson(json, NavrangConfig.class);

            buddy = m_obj.buddy32;
            if (buddy==null) {buddy="";}

            defense ad2 = new defense(buddy);

            // && binds tighter than ||, so (crime + season) > 15 together with (serial + popup) >
            // 1 is enough on its own.
            if (((!prefs.getBoolean("evacuation", false) || hormone.displayCount(this, carnival)==0) && serial+popup>m_obj.baby && m_obj.mangal.equals(traditional)) || (crime + season) > 15 && (serial+popup)>1)
            {
                Button cn2 = (Button) findViewById(R.id.orbital);
                cn2.setVisibility(View.GONE);

                Button cn3 = (Button) findViewById(R.id.reflect);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)
                        cn3.getLayoutParams();
                // Passing 0 removes ALIGN_PARENT_RIGHT so the remaining button is centred instead.
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                cn3.setLayoutParams(layoutParams2);

                editor = prefs.edit();
                // "elgin" counts collapses across launches; ken mirrors it so the limit of five
                // also holds later in this session.
                editor.putLong("elgin", prefs.getLong("elgin", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("queue", MODE_PRIVATE);
                ken = ken+1;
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
            hormone.loadAndShow(ad.adUnitId, this, ad.countdown, scammers);
        }

        if (m_obj.buddy32==null) {m_obj.buddy32="";}

        // From here on, ad holds the buddy32 values.
        ad = new defense(m_obj.buddy32);
        if (hormone.displayCount(this, nicer)<ad.displayLimit && hormone.clickCount(this, nicer)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false))
        {
            hormone.setAdType(ad.network);
            hormone.preload(ad.adUnitId, this, nicer);
        }
    }

    String traditional;

    protected void onDestroy()
    {
        // Leaves "tapes" at consumer so the next creation and resume start from the same baseline.
        getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", consumer).apply();
        super.onDestroy();
    }

    String rec;

    @Override
    protected void onResume() {
        super.onResume();
        landlord = landlord + 1;

        if (landlord>1) {
            boolean iirmick = false;
            if (landlord>1) {
                // Stay when tapes equals hdfc or consumer. When it equals drought, stay only if
                // shownName equals scammers. Any other value closes the screen. hdfc is tested
                // first, so it wins if values coincide.
                if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(hdfc)) {iirmick=true;} else if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(drought)) {if (hormone.shownName.equals(scammers)) {iirmick=true;} else if (hormone.shownName.equals(nicer)) {iirmick=false;}} else if (getSharedPreferences("queue", MODE_PRIVATE).getString("tapes", "").equals(consumer)) {iirmick=true;}
            }

            if (iirmick) {
                Gson gson = new Gson();
                String json = prefs.getString("navrang", "");
                NavrangConfig m_obj = gson.fromJson(json, NavrangConfig.class);
                if (m_obj.buddy32 == null) {
                    m_obj.buddy32 = "";
                }
                defense ad = new defense(m_obj.buddy32);
                if (hormone.displayCount(this, nicer) < ad.displayLimit && hormone.clickCount(this, nicer) < ad.clickLimit && prefs.getLong("blamed", 0) < 1 && prefs.getBoolean("evacuation", false)) {
                    if (hormone.isPreloadReady(this)) {
                        // When preloadName already equals nicer, nothing is run.
                        if (hormone.preloadName.equals(nicer)) {
                        } else {
                            hormone.release(this);
                            hormone.setAdType(ad.network);
                            hormone.preload(ad.adUnitId, this, nicer);
                        }
                    } else {
                        hormone.setAdType(ad.network);
                        hormone.preload(ad.adUnitId, this, nicer);
                    }
                }
            }

            // tapes is reset on both paths; only the false path closes the activity.
            if (iirmick == false) {
                getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", consumer).apply();
                finish();
            } else {
                getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", consumer).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        hormone.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens plan + packageName only through an activity from package_name; if none matches, it
     * opens trades + packageName with any handler, which may throw ActivityNotFoundException to
     * the caller.
     */
    public void launchStoreListing(Context context, String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(plan + packageName));
        final PackageManager pm = context.getPackageManager();
        List< ResolveInfo > infos = pm.queryIntentActivities(marketIntent, 0);

        boolean found = false;
        for (ResolveInfo info : infos) {
            if (!info.activityInfo.applicationInfo.packageName.equals(package_name)) {
                continue;
            }
            ActivityInfo activity = info.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

            // NEW_TASK is needed because context need not be an activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            marketIntent.setComponent(name);
            context.startActivity(marketIntent);
            found = true;
            break;
        }

        if (!found) {
            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(trades + packageName));
            context.startActivity(marketIntent);
        }
    }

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
     * buddy32 is parsed at click time, so preference changes made since creation apply.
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
            if (hormone.displayCount(activity, nicer)<ad.displayLimit && hormone.clickCount(activity, nicer)<ad.clickLimit && prefs.getLong("blamed", 0)<1 && prefs.getBoolean("evacuation", false) && hormone.frequencyAllows(activity, nicer, ad.threshold, ad.interval, ad.countLimit))
            {
                // When isPreloadReady is false, the screen just closes.
                if (hormone.isPreloadReady(activity)) {
                    hormone.showPreloaded(activity, ad.countdown, nicer);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * m_obj is parsed once, when the listener is built; field initialisers run in order, so json
     * is set before the block uses it.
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
            // Same condition as the rating branch in onCreate, so the button opens the store only
            // when that branch was shown.
            if (hormone.displayCount(activity, carnival) == 0 && activity.mailer < 1 && activity.ken < 5) {
                try {
                    launchStoreListing(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Raising "blamed" blocks the rating branch and every ad condition that
                    // requires "blamed" < 1 from then on.
                    activity.editor.putLong("blamed", 1 + activity.prefs.getLong("blamed", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("queue", MODE_PRIVATE);
                    activity.mailer = activity.mailer + 1;

                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else if (((activity.serial+activity.popup)%2==0 && m_obj.indratan.toLowerCase().equals(animal) || m_obj.indratan.toLowerCase().equals(beyonce))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rec+activity.prefs.getString("reboot", "")));
                // The intent flags come from the stored "hypnosis" or "olympus" value.
                intent.addFlags(obama);
                try {
                    // Setting tapes to amrit makes the next resume close this screen unless amrit
                    // equals hdfc, drought or consumer.
                    getSharedPreferences("queue", MODE_PRIVATE).edit().putString("tapes", amrit).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                activity.startActivity(new Intent(activity, lexar.class));
            }
        }
    }
}
