/*
 * Tests glass, the launcher screen, against the shipped "queue" settings. It covers the texts, the
 * Rate button (store listing, then a link or lexar) and the Exit button, which runs bovine's
 * countdown before the preloaded ad. It also covers the "tapes" marker that decides on return
 * whether glass stays, and the collapsed layout. Tests reset state through Shipped, add the store
 * app with Shipped.storeApp where market: links must resolve, and read started intents from
 * Robolectric's shadow.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GlassTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherOpensGlassFilledFromTheSettingsAndShowsTheOpeningAd() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must resolve to glass, the screen the rest of these tests
        // build.
        assertEquals(glass.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        // Only static state is reset here, so the settings are the ones glass itself stores on a
        // fresh install.
        Shipped.newProcess();

        glass activity = Robolectric.buildActivity(glass.class, launcher).setup().get();

        assertEquals("Rate", text(activity, R.id.reflect));
        assertEquals("Exit", text(activity, R.id.orbital));
        assertEquals("Thank you", text(activity, R.id.mass));
        assertEquals("Wallpapers", text(activity, R.id.stafford));
        assertEquals("Backgrounds for your phone", text(activity, R.id.dharmendra));
        assertEquals(Arrays.asList("app#open"), Shipped.shown());
        assertEquals(1, hormone.displayCount(activity, "glassopen"));
        // The per-screen "glassopen" counter and the "alldaily" counter each rise by one for the
        // single opening ad.
        assertEquals(1, hormone.displayCount(activity, "alldaily"));
    }

    @Test
    public void rateOpensTheStoreListingOnceThenTheLinkOrTheLinksScreen() throws Exception {
        SharedPreferences queue = Shipped.queue();
        // With these two values the test expects the R.id.stitch row and the rating prompt;
        // "climb" also decides the second tap below.
        queue.edit().putBoolean("evacuation", false).putString("climb", "rate").commit();
        Shipped.storeApp();
        glass activity = Robolectric.buildActivity(glass.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stitch).getVisibility());
        assertEquals("Do you like these wallpapers? Rate them", text(activity, R.id.mass));

        activity.findViewById(R.id.reflect).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(Shipped.STORE, store.getComponent().getPackageName());
        // The first tap records 1 under "blamed", and the next tap no longer opens the listing.
        assertEquals(1, queue.getLong("blamed", 0));

        // Rated: the link when "indratan" matches, else the links screen.
        activity.findViewById(R.id.reflect).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=wallpaper", link.getDataString());
        // Only FLAG_ACTIVITY_NEW_TASK is set, and "tapes" becomes "external", a marker that closes
        // glass on return.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
        assertEquals("external", queue.getString("tapes", ""));

        // Without "climb", the same rated tap starts lexar instead.
        queue.edit().remove("climb").commit();
        activity = Robolectric.buildActivity(glass.class).setup().get();
        activity.findViewById(R.id.reflect).performClick();
        assertEquals(lexar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeListingFallsBackToTheWebWithoutTheStoreApp() throws Exception {
        Shipped.queue().edit().putBoolean("evacuation", false).commit();
        glass activity = Robolectric.buildActivity(glass.class).setup().get();

        activity.findViewById(R.id.reflect).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), web.getDataString());
        // There is no component, so the web URL is left for any browser to resolve.
        assertNull(web.getComponent());
    }

    @Test
    public void exitShowsThePreloadedAdAfterTheCountdownThenCloses() throws Exception {
        Shipped.queue();
        ActivityController<glass> controller = Robolectric.buildActivity(glass.class).setup();
        glass activity = controller.get();

        activity.findViewById(R.id.orbital).performClick();

        Intent countdown = shadowOf(activity).getNextStartedActivity();
        assertEquals(bovine.class.getName(), countdown.getComponent().getClassName());
        assertEquals(3000, countdown.getLongExtra("horton", 0));
        // The exit display is counted at the tap, while the ad itself waits for the countdown
        // result.
        assertEquals(1, hormone.displayCount(activity, "glassexit"));
        assertEquals(Arrays.asList("app#open"), Shipped.shown());

        controller.pause();
        // Pausing around the result follows the platform's order; only then does the exit ad
        // appear and glass finish.
        shadowOf(activity).receiveResult(countdown, Activity.RESULT_OK, new Intent().putExtra("done", ""));
        controller.resume();

        assertEquals(Arrays.asList("app#open", "app#exit"), Shipped.shown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithoutAReadyAdAndCloseJustClose() throws Exception {
        Shipped.queue();
        glass activity = Robolectric.buildActivity(glass.class).setup().get();
        // With the preload released, Exit skips the countdown and finishes at once; R.id.path
        // closes glass with no ad step.
        hormone.release(activity);
        activity.findViewById(R.id.orbital).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(glass.class).setup().get();
        activity.findViewById(R.id.path).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackStaysOrClosesByTheMarkerAndPreloadsTheNextAd() throws Exception {
        SharedPreferences queue = Shipped.queue();
        ActivityController<glass> controller = Robolectric.buildActivity(glass.class).setup();
        hormone.release(controller.get());
        // "advert" after the opening ad, "countdown", "main": stays, and preloads again.
        for (String marker : new String[] {"advert", "countdown", "main"}) {
            // Each pass starts released, so a ready preload after the resume shows that the return
            // loaded a new one.
            assertFalse(hormone.isPreloadReady(controller.get()));
            queue.edit().putString("tapes", marker).commit();
            controller.pause().resume();
            // The ad classes report loads through posts to the main looper, so idling runs them
            // before readiness is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(marker, controller.get().isFinishing());
            assertTrue(marker, hormone.isPreloadReady(controller.get()));
            // Whatever marker was set, the return writes "main" back.
            assertEquals("main", queue.getString("tapes", ""));
            hormone.release(controller.get());
        }
        // The links screen's and the external link's markers close it.
        for (String marker : new String[] {"linkscreen", "external"}) {
            controller = Robolectric.buildActivity(glass.class).setup();
            queue.edit().putString("tapes", marker).commit();
            controller.pause().resume();
            // No idle is needed, because closing happens during the resume itself.
            assertTrue(marker, controller.get().isFinishing());
        }
    }

    @Test
    public void collapsesPastTheCountersAtMostFiveTimes() throws Exception {
        SharedPreferences queue = Shipped.queue();
        // With 1, 1 and 16 under "hammond", "chassis" and "blossom", glass collapses: Exit is
        // gone, Rate moves to the centre, and "elgin" counts 1.
        queue.edit().putBoolean("evacuation", false).putLong("hammond", 1).putLong("chassis", 1)
                .putLong("blossom", 16).commit();
        glass activity = Robolectric.buildActivity(glass.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.orbital).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.reflect).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, queue.getLong("elgin", 0));

        // Also when the flag is off and "axes" names the "mangal" layout, past "baby".
        queue.edit().putLong("blossom", 0).putString("axes", "collapse").putLong("elgin", 4).commit();
        activity = Robolectric.buildActivity(glass.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.orbital).getVisibility());
        assertEquals(5, queue.getLong("elgin", 0));

        activity = Robolectric.buildActivity(glass.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.orbital).getVisibility());
        assertEquals("Thank you", text(activity, R.id.mass));
        assertEquals(5, queue.getLong("elgin", 0));
    }
}
