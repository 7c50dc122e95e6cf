/*
 * Robolectric tests of the one-liner pages. They walk from home to each section's first topic,
 * compare the visible text with the string array it should show, toggle a bookmark and read it
 * back on the one-liner bookmark screen, and check that distinct topics have distinct titles.
 */
package com.dratador.historygkinhindi;

import static com.dratador.historygkinhindi.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OneLinerTest {

    /**
     * Builds the expected text the same way Nav.text reports visible TextViews: each item followed
     * by a newline.
     */
    private static String pairs(Activity activity, int arrayId) {
        StringBuilder pairs = new StringBuilder();
        for (String item : activity.getResources().getStringArray(arrayId)) {
            pairs.append(item).append('\n');
        }
        return pairs.toString();
    }

    @Test
    public void eachSectionShowsTheFirstTopicsOneLinersFromHome() {
        Activity home = start(home.class);
        // Path: home card 1 opens the medieval hub, its card 2 opens the one-liner topics, and row
        // 0 opens the first topic.
        Activity medieval = open(open(open(home, R.id.main, 1), R.id.rcvl, 2), R.id.main, 0);
        assertTrue(medieval instanceof med_his_oneliner_landing);
        assertEquals(pairs(medieval, R.array.medieval_o_1), text(medieval, R.id.main));

        Activity modern = open(open(open(home, R.id.main, 2), R.id.recyclerView, 2), R.id.recyclerView, 0);
        assertTrue(modern instanceof mod_his_oneliner_landing);
        assertEquals(pairs(modern, R.array.modern_o_1), text(modern, R.id.main));

        Activity world = open(open(open(home, R.id.main, 3), R.id.recyclerview, 2), R.id.stringstodisplay, 0);
        assertTrue(world instanceof world_history_oneliner_landing);
        assertEquals(pairs(world, R.array.world_o_1), text(world, R.id.stringstodisplay));
    }

    @Test
    public void bookmarkIconSavesThePairForTheBookmarkScreenAndRemovesItAgain() {
        Activity page = open(start(mod_his_oneliner_main.class), R.id.recyclerView, 1);
        String[] pairs = page.getResources().getStringArray(R.array.modern_o_2);
        ImageView icon = row(page, R.id.main, 0).findViewById(R.id.bookmark_icon);
        // getCreatedFromResId tells which drawable resource the icon was last given.
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // One tap stores the row's pair, the first two array items, which the bookmark screen
        // shows on two lines.
        assertEquals(pairs[0] + "\n" + pairs[1] + "\n", text(start(o_b_Activity.class), R.id.recycler_view));

        icon.performClick();
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The second tap removes the entry but leaves an empty set stored under the key.
        assertTrue(page.getSharedPreferences(page.getString(R.string.prefs_name), 0).getStringSet("bookmarks", null).isEmpty());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void medievalTopicsEachShowTheirOwnTitle() {
        Activity topics = open(open(start(home.class), R.id.main, 1), R.id.rcvl, 2);
        assertTrue(topics instanceof med_his_oneliner_main);
        assertNotEquals(text(row(topics, R.id.main, 4)), text(row(topics, R.id.main, 5)));
    }
}
