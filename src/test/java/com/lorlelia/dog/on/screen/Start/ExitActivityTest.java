/*
 * Robolectric tests for Exit_Activity, reached the way the app reaches it: launchExit builds it
 * from the intent that FirstActivity's back key sends. They check its native banner, a grid
 * showing the back list that FirstActivity keeps in moreApps and in storage, taps that open a link
 * online and toast offline, and two cards that go home or close the app while back is ignored.
 */
package com.lorlelia.dog.on.screen.Start;

import static com.lorlelia.dog.on.screen.TestSupport.app;
import static com.lorlelia.dog.on.screen.TestSupport.gridNames;
import static com.lorlelia.dog.on.screen.TestSupport.idle;
import static com.lorlelia.dog.on.screen.TestSupport.launchFirst;
import static com.lorlelia.dog.on.screen.TestSupport.setOnline;
import static com.lorlelia.dog.on.screen.TestSupport.stubLink;
import static com.lorlelia.dog.on.screen.TestSupport.stubNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lorlelia.dog.on.screen.R;
import com.lorlelia.dog.on.screen.TestSupport;

import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Rule
    public final TestRule stubServer = TestSupport.stubServer();

    /** Exit_Activity from the intent that back on the start screen sends. */
    private static Exit_Activity launchExit() {
        // The exit screen starts after a full FirstActivity launch, so the back list is already
        // loaded; idle lets posted work finish before the test reads views.
        FirstActivity first = launchFirst();
        first.onBackPressed();
        Intent intent = shadowOf(first).getNextStartedActivity();
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, intent).setup().get();
        idle();
        return exit;
    }

    @Test
    public void gridShowsTheBackListAndOpensTheTappedApp() throws Exception {
        Exit_Activity exit = launchExit();
        GridView grid = exit.findViewById(R.id.app_grid);

        assertEquals(1, ((LinearLayout) exit.findViewById(R.id.native_banner)).getChildCount());
        List<String> shown = gridNames(grid);
        // Compared as sets: the grid must hold exactly the stubNames(8, 12) apps, in any order.
        assertEquals(new HashSet<>(stubNames(8, 12)), new HashSet<>(shown));
        // Tapping position 1 must open the link of whatever name the grid shows at position 1, so
        // the check holds for any order.
        grid.performItemClick(null, 1, 1);
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(stubLink(shown.get(1)), view.getDataString());

        // With the in-memory list emptied, a new Exit_Activity started without an intent still
        // shows the same apps, so it falls back to the saved copy.
        FirstActivity.moreApps.clear();
        Exit_Activity saved = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertEquals(new HashSet<>(stubNames(8, 12)), new HashSet<>(gridNames(saved.findViewById(R.id.app_grid))));

        // Offline, the same tap starts nothing and only toasts.
        setOnline(false);
        grid.performItemClick(null, 1, 1);
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsCloseTheAppOrGoHomeAndBackDoesNothing() {
        Exit_Activity exit = launchExit();

        // Back neither finishes the screen nor opens anything.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit.findViewById(R.id.cardHome).performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(exit.isFinishing());

        Exit_Activity closing = launchExit();
        closing.findViewById(R.id.cardExit).performClick();
        assertTrue(closing.isFinishing());
        // Closing is announced by an ACTION_CLOSE broadcast, the first one recorded in this test.
        assertEquals("ACTION_CLOSE", shadowOf(app()).getBroadcastIntents().get(0).getAction());
    }
}
