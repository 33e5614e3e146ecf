package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The shipped "queue" settings, with a test's own values put in first, and what the ad stand-ins logged. */
final class Shipped {
    static final String STORE = "com.android.vending";

    /** hormone's and the Unity stand-in's static state as in a new process. */
    static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {hormone.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.get(null) instanceof Set) {
                        ((Set<?>) field.get(null)).clear();
                    } else {
                        field.set(null, field.getType() == int.class ? 0 : field.getType() == boolean.class ? false : null);
                    }
                }
            }
        }
    }

    /** The shipped settings, as glass stores them on a fresh install, in a new process. */
    static SharedPreferences queue() throws Exception {
        newProcess();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.setDefaultValues(app, "queue", Context.MODE_PRIVATE, R.xml.queue, false);
        return app.getSharedPreferences("queue", Context.MODE_PRIVATE);
    }

    /** Sets one ad rule of the "navrang" JSON. */
    static void rule(String name, String value) throws Exception {
        SharedPreferences queue = queue();
        NavrangConfig config = new Gson().fromJson(queue.getString("navrang", ""), NavrangConfig.class);
        NavrangConfig.class.getField(name).set(config, value);
        queue.edit().putString("navrang", new Gson().toJson(config)).commit();
    }

    /** Installs the store app, which opens market: links. */
    static void storeApp() {
        ComponentName store = new ComponentName(STORE, STORE + ".Store");
        IntentFilter filter = new IntentFilter("android.intent.action.VIEW");
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    /** The ads that the stand-ins showed, by unit id or placement. */
    static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("shown ")) {
                shown.add(item.msg.substring(6));
            }
        }
        return shown;
    }
}
