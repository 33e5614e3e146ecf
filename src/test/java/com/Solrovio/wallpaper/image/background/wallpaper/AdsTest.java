/*
 * Drives glass and lexar through their ad rules and checks two things: which ads the ad classes
 * logged as shown, read by slicing Shipped.shown(), and what hormone counts. Each test seeds the
 * "queue" settings with Shipped.rule or Shipped.queue and builds an activity. For the exit path it
 * then taps R.id.orbital, which starts a countdown screen whose result countdownDone delivers.
 * Settings persist across the loops within a test while Shipped resets hormone's static state, so
 * display counts add up across networks.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each row is a network name followed by the entries expected in Shipped.shown() for its
     * opening ad and its exit ad; Unity's entries are bare placements without the "app#" prefix.
     */
    private static final String[][] NETWORKS = {
            {"google", "app#open", "app#exit"}, {"facebook", "app#open", "app#exit"}, {"unity", "open", "exit"}};

    /** Opens glass with both of its rules on one network, then taps Exit: the countdown is started. */
    private static ActivityController<glass> exitTapped(String network) throws Exception {
        // The two rules differ in the second field and the unit: the exit rule's 3000 is the
        // countdown length, the same field that openingLexarShowsItsAdAfterItsCountdown reads back
        // as "horton" with its rule's 2000.
        Shipped.rule("buddy31", "5,0,3,0,1,5," + network + ",app#open");
        Shipped.rule("buddy32", "5,3000,3,0,1,5," + network + ",app#exit");
        ActivityController<glass> controller = Robolectric.buildActivity(glass.class).setup();
        controller.get().findViewById(R.id.orbital).performClick();
        return controller;
    }

    private static void countdownDone(ActivityController<glass> controller) {
        // Pausing before the result and resuming after it follows the platform's order while the
        // countdown screen covers glass; the OK result with a "done" extra is what BovineTest
        // expects bovine to return when time is up.
        controller.pause();
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().putExtra("done", ""));
        controller.resume();
    }

    @Test
    public void eachNetworkShowsTheOpeningAdAndThePreloadedOneAfterTheCountdown() throws Exception {
        for (String[] network : NETWORKS) {
            // ShadowLog keeps the entries of earlier iterations, so this network's ads are the
            // slice past this size.
            int before = Shipped.shown().size();
            ActivityController<glass> controller = exitTapped(network[0]);
            assertEquals(network[0], Arrays.asList(network[1]), Shipped.shown().subList(before, Shipped.shown().size()));
            countdownDone(controller);

            assertEquals(network[0], Arrays.asList(network[1], network[2]),
                    Shipped.shown().subList(before, Shipped.shown().size()));
            assertTrue(controller.get().isFinishing());
        }
        // Each of the three networks made one exit display, and the counter lives in settings that
        // survive each iteration's reset, so it reads 3.
        assertEquals(3, hormone.displayCount(Robolectric.buildActivity(glass.class).get(), "glassexit"));
    }

    @Test
    public void releasedAdsAreNotShownAfterTheCountdownButUnityNeedsNoRelease() throws Exception {
        for (String[] network : NETWORKS) {
            ActivityController<glass> controller = exitTapped(network[0]);
            hormone.release(controller.get());
            // After release only Unity still reports a ready preload, so the countdown then shows
            // one ad for Unity and none for the others.
            assertEquals(network[0], network[0].equals("unity"), hormone.isPreloadReady(controller.get()));
            int before = Shipped.shown().size();
            countdownDone(controller);
            assertEquals(network[0], network[0].equals("unity") ? 1 : 0, Shipped.shown().size() - before);
        }
    }

    @Test
    public void aPreloadedUnityAdCountsItsClickUnderItsOwnName() throws Exception {
        // An opening rule whose first field is 0 shows no opening ad, so the log holds only the
        // Unity exit placement, and its completed finish is the one click counted under
        // "glassexit".
        Shipped.rule("buddy31", "0,0,3,0,1,5,unity,app#open");
        Shipped.rule("buddy32", "5,3000,3,0,1,5,unity,app#exit");
        ActivityController<glass> controller = Robolectric.buildActivity(glass.class).setup();
        controller.get().findViewById(R.id.orbital).performClick();
        countdownDone(controller);

        assertEquals(Arrays.asList("exit"), Shipped.shown());
        assertEquals(1, hormone.clickCount(controller.get(), "glassexit"));
    }

    @Test
    public void anImmediateUnityAdWhosePlacementIsAlreadyReadyIsShown() throws Exception {
        // The exit rule and lexar's rule name the same placement, so glass has already asked about
        // it when lexar's countdown-0 rule shows at once; no exit is tapped, so "video" comes from
        // lexar.
        Shipped.rule("buddy31", "5,0,3,0,1,5,unity,app#open");
        Shipped.rule("buddy32", "5,3000,3,0,1,5,unity,app#video");
        Shipped.rule("buddy41", "5,0,3,0,1,5,unity,app#video");
        Robolectric.buildActivity(glass.class).setup();
        Robolectric.buildActivity(lexar.class).setup();

        assertEquals(Arrays.asList("open", "video"), Shipped.shown());
    }

    @Test
    public void anotherRequestOrResultCodeShowsNothing() throws Exception {
        Shipped.queue();
        ActivityController<glass> controller = Robolectric.buildActivity(glass.class).setup();
        controller.get().findViewById(R.id.orbital).performClick();
        Intent countdown = shadowOf(controller.get()).getNextStartedActivity();

        // A cancelled countdown and an OK result under request code 8 both leave the preloaded
        // exit ad unshown and still ready.
        shadowOf(controller.get()).receiveResult(countdown, Activity.RESULT_CANCELED, null);
        hormone.onActivityResult(8, Activity.RESULT_OK, null);

        assertEquals(Arrays.asList("app#open"), Shipped.shown());
        assertTrue(hormone.isPreloadReady(controller.get()));
    }

    @Test
    public void dailyCapsOnDisplaysAndClicksStopTheOpeningAd() throws Exception {
        // A display limit of 1 leaves the second glass without an opening ad, so the log keeps a
        // single "app#open".
        Shipped.rule("buddy31", "1,0,3,0,1,5,google,app#open");
        glass activity = Robolectric.buildActivity(glass.class).setup().get();
        assertEquals(1, hormone.displayCount(activity, "glassopen"));
        Robolectric.buildActivity(glass.class).setup();
        assertEquals(Arrays.asList("app#open"), Shipped.shown());

        // A completed Unity ad counts as a click.
        Shipped.rule("buddy31", "5,0,1,0,1,5,unity,app#open");
        // The Unity rule's third field, a click limit of 1, is reached by this first completed ad,
        // so the next glass adds nothing after "open".
        Robolectric.buildActivity(glass.class).setup();
        assertEquals(1, hormone.clickCount(activity, "glassopen"));
        Robolectric.buildActivity(glass.class).setup();
        assertEquals(Arrays.asList("app#open", "open"), Shipped.shown());
    }

    @Test
    public void frequencyRuleWaitsForTheThresholdThenEveryIntervalUnderTheCap() throws Exception {
        SharedPreferences queue = Shipped.queue();
        Activity activity = Robolectric.buildActivity(glass.class).get();
        // With the arguments 1, 2 and 5, four calls in a row answer false, true, false, true.
        List<Boolean> answers = Arrays.asList(hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L),
                hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L), hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L),
                hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L));
        assertEquals(Arrays.asList(false, true, false, true), answers);

        // Setting "secretlyrule" to 5, the value of the last argument, makes the call after the
        // next one refuse.
        queue.edit().putLong("secretlyrule", 5).commit();
        hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L);
        assertFalse(hormone.frequencyAllows(activity, "rule", 1L, 2L, 5L));
    }

    @Test
    public void openingLexarShowsItsAdAfterItsCountdown() throws Exception {
        Shipped.rule("buddy41", "5,2000,3,0,1,5,google,app#links");
        lexar activity = Robolectric.buildActivity(lexar.class).setup().get();

        Intent countdown = shadowOf(activity).getNextStartedActivity();
        // The rule's 2000 reaches bovine as the "horton" extra, and the "links" display is counted
        // at launch, before the ad is shown.
        assertEquals(2000, countdown.getLongExtra("horton", 0));
        assertEquals(1, hormone.displayCount(activity, "links"));
        shadowOf(activity).receiveResult(countdown, Activity.RESULT_OK, new Intent().putExtra("done", ""));

        assertEquals(Arrays.asList("app#links"), Shipped.shown());
    }
}
