/*
 * Shows a black screen of eight link tiles whose titles, subtitles and link targets all come from
 * the "queue" shared preferences, and may show one ad when it opens. onCreate first reads the link
 * settings into fields, because openLink and the share menu item use uriPrefix, webPrefix,
 * targetPackage and mimeType later. Each tile tap passes a page id stored in preferences to
 * openLink. openLink prefers an explicit launch into targetPackage and falls back to a generic
 * view of a web address. The ad step parses a JSON config, builds a defense rule from it and lets
 * hormone count, limit and show the ad; activity results are passed back to hormone.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class lexar extends Activity  {

    /**
     * These are filled from preferences in onCreate and are null until then, so openLink and the
     * share item depend on onCreate having run. Of these, only webPrefix, uriPrefix, targetPackage
     * and mimeType are read after onCreate.
     */
    String mimeType,splitter,integral,marker,adName,webPrefix,uriPrefix,label,targetPackage;
    /**
     * This is the fallback for every preference string read here, so a missing key yields this
     * value rather than null.
     */
    String defaultValue = "" ;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;


    /**
     * Closes the screen, like the listener set on relies. The View parameter gives it the
     * signature of a click handler.
     */
    public void exits(View v) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);
        setContentView(R.layout.kindness);
        findViewById(R.id.relies).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        // Every read below uses this one preferences object, so a missing key gives defaultValue.
        preferences = getSharedPreferences("queue", MODE_PRIVATE);
        marker = preferences.getString("creates", defaultValue);
        adName = preferences.getString("licensure", defaultValue);
        uriPrefix = preferences.getString("gardens", defaultValue);
        webPrefix = preferences.getString("arguments", defaultValue);
        integral = preferences.getString("integral", defaultValue);
        label = preferences.getString("labelled", defaultValue);
        targetPackage = preferences.getString("tanak", defaultValue);
        mimeType = preferences.getString("indian", defaultValue);
        splitter = preferences.getString("lubbock", defaultValue);
        // Copies the "creates" value into "tapes" in the same file. apply updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences.Editor prefEditor = getSharedPreferences("queue", MODE_PRIVATE).edit();
        prefEditor.putString("tapes", marker).apply();
        TextView hmTextView = findViewById(R.id.winnt);
        hmTextView.setText(preferences.getString("handful",defaultValue));

        // The one TextView variable b is reused for each tile: first for the tile title from its
        // own key, then for the subtitle, which for all eight tiles is the shared "diazepam"
        // string.
        TextView b = findViewById(R.id.helpline);
        b.setText(preferences.getString("campus",defaultValue));
        ImageView facebookLogo = findViewById(R.id.became);
        b = findViewById(R.id.obstacles);
        b.setText(preferences.getString("diazepam",defaultValue));
        // The page id is read from preferences when the tile is tapped, not during onCreate, so a
        // value changed while the screen is open is used on the next tap.
        facebookLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("extras", defaultValue));
            }
        });


        b = findViewById(R.id.tertiary);
        b.setText(preferences.getString("hearts",defaultValue));
        ImageView linkedinLogo = findViewById(R.id.declined);
        b = findViewById(R.id.mahogany);
        b.setText(preferences.getString("diazepam",defaultValue));
        linkedinLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("voyeur", defaultValue));
            }
        });

        b = findViewById(R.id.submits);
        b.setText(preferences.getString("radeon",defaultValue));
        ImageView dribbbleLogo = findViewById(R.id.struts);
        b = findViewById(R.id.julio);
        b.setText(preferences.getString("diazepam",defaultValue));
        dribbbleLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("tailor", defaultValue));
            }
        });

        b = findViewById(R.id.smugmug);
        b.setText(preferences.getString("eastman",defaultValue));
        ImageView behanceLogo = findViewById(R.id.revisions);
        b = findViewById(R.id.hiring);
        b.setText(preferences.getString("diazepam",defaultValue));
        behanceLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("setting", defaultValue));
            }
        });
        b = findViewById(R.id.semantics);
        b.setText(preferences.getString("nationally",defaultValue));
        ImageView instagramLogo = findViewById(R.id.giclee);
        b = findViewById(R.id.foto);
        b.setText(preferences.getString("diazepam",defaultValue));
        instagramLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("interiors", defaultValue));
            }
        });
        b = findViewById(R.id.adwaita);
        b.setText(preferences.getString("chartered",defaultValue));
        ImageView wpLogo = findViewById(R.id.writing);
        b = findViewById(R.id.elementary);
        b.setText(preferences.getString("diazepam",defaultValue));
        wpLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("gains", defaultValue));
            }
        });
        b = findViewById(R.id.diagnostic);
        b.setText(preferences.getString("reload",defaultValue));
        ImageView garageLogo = findViewById(R.id.taliban);
        b = findViewById(R.id.database);
        b.setText(preferences.getString("diazepam",defaultValue));
        garageLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("absorption", defaultValue));
            }
        });
        b = findViewById(R.id.venice);
        b.setText(preferences.getString("amos",defaultValue));
        ImageView privacyLogo = findViewById(R.id.denied);
        b = findViewById(R.id.chord);
        b.setText(preferences.getString("diazepam",defaultValue));
        privacyLogo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                openLink(lexar.this, preferences.getString("pillar", defaultValue));
            }

        });
        // The background is set to black in code, overriding whatever the layout gives mainLL.
        RelativeLayout hvMain = findViewById(R.id.mainLL);
        hvMain.setBackgroundColor(Color.BLACK);



                // Gson returns null for an empty string, which is the result when "navrang" is
                // absent. The next check leaves ruleText empty if config or buddy41 is
                // null.
                NavrangConfig config = new Gson().fromJson(preferences.getString("navrang",defaultValue),NavrangConfig.class);
                String ruleText = "";
                if(config != null && config.buddy41!=null) ruleText = config.buddy41;

                // hormone.init runs before any of the count, frequency or show calls below.
                hormone.init(lexar.this);
            // The fields used below come from defense: network, adUnitId, countdown and the
            // limits. It is built even when ruleText is empty.
            defense rule = new defense(ruleText);

                // All four tests must hold: the shows and the clicks recorded for adName are under
                // the rule's limits, the long "blamed" is below 1, and the "evacuation" flag is
                // true. Because "evacuation" defaults to false, a missing key means no ad, and a
                // stored "blamed" of 1 or more also blocks it. For example, with displayLimit 3
                // and two recorded displays the first test passes (2 < 3); at three recorded
                // displays it fails.
                if(hormone.displayCount(lexar.this, adName) < rule.displayLimit
                        && hormone.clickCount(lexar.this, adName) < rule.clickLimit
                        && preferences.getLong("blamed", 0) < 1
                        && preferences.getBoolean("evacuation",false)) {
                    // This second gate is reached only when the first passes. It asks hormone
                    // whether the rule's threshold, interval and countLimit allow another show for
                    // adName.
                    if (hormone.frequencyAllows(lexar.this, adName, rule.threshold, rule.interval, rule.countLimit)) {
                        // setAdType is called before loadAndShow, in that order, and countdown and
                        // adName are passed along with the ad unit id.
                        hormone.setAdType(rule.network);
                       hormone.loadAndShow(rule.adUnitId,lexar.this,rule.countdown,adName);

                    }
                }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dominica, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent sendIntent;
        // Handle item selection
        switch (item.getItemId()) {
            // Shares plain text with the type taken from mimeType, the "indian" preference read in
            // onCreate. Returning true marks the item as handled; any other item goes to the
            // default handling.
            case R.id.action_share:

                sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The two parts are joined directly: with webPrefix P and package name Q, the text
                // is PQ.
                String shareBody = webPrefix + this.getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType(mimeType);
                startActivity(sendIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This adds nothing beyond the Activity behaviour, and onResume below does the same.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();



    }

    /**
     * The URI is uriPrefix followed by pageId. If an activity in targetPackage can handle it, that
     * exact component is launched. Otherwise the fallback opens webPrefix followed by pageId in
     * any viewer, if there is one.
     */
    public void openLink(Context context, String pageId) {

        // uriPrefix and pageId are joined with nothing between them: with uriPrefix U and pageId
        // 7, the data URI is U7.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + pageId));
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 list every matching activity, not only those in the default category.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean appAvailable = false;
        for (ResolveInfo app : list) {
            // Matching is by package name only. The first matching activity in the list is
            // launched, and break stops the loop there.
            if (app.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ComponentName componentName = new ComponentName(
                        app.activityInfo.applicationInfo.packageName,
                        app.activityInfo.name);
                // These flags start the target in a new task, reset that task if needed and clear
                // any activities above an existing instance of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so only that activity in
                // targetPackage receives it.
                intent.setComponent(componentName);
                context.startActivity(intent);
                appAvailable = true;
                break;
            }
        }
        // This branch runs when no listed activity belongs to targetPackage, including when no
        // activity matched at all.
        if (!appAvailable) {
            // With no app to view the link, the tap does nothing.
            try {
                // This second intent has no component and no flags, so the system picks any
                // handler for the web address.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(webPrefix + pageId)));
            } catch (ActivityNotFoundException e) {
            }

        }
    }


    /**
     * Results go to hormone only; Activity's own onActivityResult is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // forward the activity result to hormone
        hormone.onActivityResult(requestCode,resultCode,data);
    }

   }
