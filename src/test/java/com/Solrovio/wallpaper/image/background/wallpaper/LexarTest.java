/*
 * Tests lexar, the links screen. It has eight rows, each with a title, a link and an "Open" label,
 * and each link opens a market: details page for com.example.appN through the store app or,
 * without it, the web page. It also has a share menu item and a close button.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LexarTest {
    /**
     * Each row lists the title view, the view whose click opens the link, and the view labelled
     * "Open".
     */
    private static final int[][] ROWS = {
            {R.id.helpline, R.id.became, R.id.obstacles}, {R.id.tertiary, R.id.declined, R.id.mahogany},
            {R.id.submits, R.id.struts, R.id.julio}, {R.id.smugmug, R.id.revisions, R.id.hiring},
            {R.id.semantics, R.id.giclee, R.id.foto}, {R.id.adwaita, R.id.writing, R.id.elementary},
            {R.id.diagnostic, R.id.taliban, R.id.database}, {R.id.venice, R.id.denied, R.id.chord}};

    @Test
    public void rowsOpenTheirLinksThroughTheStoreApp() throws Exception {
        Shipped.queue();
        Shipped.storeApp();
        lexar activity = Robolectric.buildActivity(lexar.class).setup().get();

        assertEquals("More apps", ((TextView) activity.findViewById(R.id.winnt)).getText().toString());
        for (int row = 0; row < ROWS.length; row++) {
            assertEquals("App " + (row + 1), ((TextView) activity.findViewById(ROWS[row][0])).getText().toString());
            assertEquals("Open", ((TextView) activity.findViewById(ROWS[row][2])).getText().toString());
            activity.findViewById(ROWS[row][1]).performClick();
            Intent link = shadowOf(activity).getNextStartedActivity();
            // Row index 0 opens app1, so the row at index N opens com.example.app(N+1).
            assertEquals("market://details?id=com.example.app" + (row + 1), link.getDataString());
            assertEquals(Shipped.STORE, link.getComponent().getPackageName());
        }
    }

    @Test
    public void linkFallsBackToTheWebOrStaysWithoutAViewerThenShareAndClose() throws Exception {
        Shipped.queue();
        lexar activity = Robolectric.buildActivity(lexar.class).setup().get();

        activity.findViewById(R.id.denied).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // R.id.denied is the link of the last row, so its fallback URL names app8.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app8", web.getDataString());
        assertNull(web.getComponent());

        assertEquals("Share", shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).getTitle());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric refuses intents that no installed activity
        // resolves, so the second tap starts nothing and lexar stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.denied).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // R.id.relies finishes lexar, the close step in the test's name.
        activity.findViewById(R.id.relies).performClick();
        assertTrue(activity.isFinishing());
    }
}
