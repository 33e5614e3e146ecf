/*
 * Runs bovine, the countdown screen, on Robolectric's paused main looper. It shows the "zamir"
 * message, sets "tapes" to "countdown", and after "horton" milliseconds finishes with RESULT_OK
 * and a "done" extra.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BovineTest {
    /**
     * The message is the first child of the first view inside the content frame.
     */
    private static String message(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheMessageThenReturnsOkWithTheKeyWhenTimeIsUp() throws Exception {
        SharedPreferences queue = Shipped.queue();
        Intent intent = new Intent().putExtra("horton", 3000L).putExtra("zamir", "The ad starts in a moment");
        bovine activity = Robolectric.buildActivity(bovine.class, intent).setup().get();
        assertEquals("The ad starts in a moment", message(activity));
        // This is the marker that glass reads on return to stay open, as GlassTest checks.
        assertEquals("countdown", queue.getString("tapes", ""));

        // At 2900 of the 3000 ms bovine is still open; the last 100 ms reach the limit and it
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("done"));
    }

    @Test
    public void withoutExtrasStaysOpenAndEmpty() throws Exception {
        Shipped.queue();
        bovine activity = Robolectric.buildActivity(bovine.class).setup().get();

        // Without "horton", nothing finishes bovine even after a minute, and the message stays
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertEquals("", message(activity));
        assertFalse(activity.isFinishing());
    }
}
