/*
 * Robolectric tests of the theory pages. They follow each section's topic and level screens down
 * to a page, compare the page's visible text with the string array it should show, bookmark pages
 * and read them back on the theory bookmark screen, and check that a page with no content stays
 * open.
 */
package com.dratador.historygkinhindi;

import static com.dratador.historygkinhindi.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    private static String rows(Activity activity, int arrayId) {
        StringBuilder rows = new StringBuilder();
        for (String item : activity.getResources().getStringArray(arrayId)) {
            rows.append(item).append('\n');
        }
        return rows.toString();
    }

    /**
     * The whole visible text must equal the array, so any extra visible text in the list fails the
     * test.
     */
    private static void assertShowsPage(Activity page, int arrayId) {
        assertEquals(rows(page, arrayId), text(page, R.id.recycler_view));
    }

    @Test
    public void ancientLevelsShowTheirOwnPagesFromHome() {
        // Path: home card 0 opens the ancient hub, its card 0 opens the topics, topic 0 opens the
        // levels, and level 0 opens the page.
        Activity topics = open(open(start(home.class), R.id.main, 0), R.id.rcvl, 0);
        Activity levels = open(topics, R.id.recyclerView, 0);
        Activity page = open(levels, R.id.recycler_view, 0);
        assertTrue(page instanceof ancient_t_landing);
        assertShowsPage(page, R.array.ancient_t_1_1);
        // The action bar's custom view is a TextView showing the level's title.
        assertEquals(ancient_t_level.levelTitles[0],
                ((TextView) ((ancient_t_landing) page).getSupportActionBar().getCustomView()).getText().toString());
        assertShowsPage(open(levels, R.id.recycler_view, 1), R.array.ancient_t_1_2);
    }

    @Test
    public void eachOtherSectionShowsThePageItsLevelScreenSet() {
        Activity medieval = open(open(start(medieval_t_main.class), R.id.recyclerView, 1), R.id.rcvl, 0);
        assertTrue(medieval instanceof medieval_t_landing);
        // Array names follow section_t_topic_level, counted from one: topic 1 and level 0 give
        // medieval_t_2_1, and topic 0 and level 1 give modern_t_1_2.
        assertShowsPage(medieval, R.array.medieval_t_2_1);

        Activity modern = open(open(start(modern_t_main.class), R.id.recycler_view, 0), R.id.recyclerView, 1);
        assertTrue(modern instanceof modern_t_landing);
        assertShowsPage(modern, R.array.modern_t_1_2);

        // The world section has no level screen, so topic 1 opens world_t_2 directly.
        Activity world = open(start(world_t_main.class), R.id.stringstodisplay, 1);
        assertTrue(world instanceof world_t_landing);
        assertShowsPage(world, R.array.world_t_2);
    }

    @Test
    public void bookmarkedPagesAreListedUnderTheoryBookmarks() {
        Activity levels = open(start(ancient_t_main.class), R.id.recyclerView, 0);
        Activity first = open(levels, R.id.recycler_view, 0);
        // Bookmarking two pages gives two rows, numbered from 1 in bookmark order.
        shadowOf(first).clickMenuItem(R.id.action_bookmark);
        shadowOf(open(levels, R.id.recycler_view, 1)).clickMenuItem(R.id.action_bookmark);

        t_b_Activity bookmarks = start(t_b_Activity.class);
        assertEquals(2, ((RecyclerView) bookmarks.findViewById(R.id.t_b_list)).getAdapter().getItemCount());
        assertEquals("1\n" + ancient_t_level.levelTitles[0] + "\n", text(row(bookmarks, R.id.t_b_list, 0)));
        Activity detail = open(bookmarks, R.id.t_b_list, 0);
        assertEquals(ancient_t_level.levelTitles[0], ((TextView) detail.findViewById(R.id.text_view_Title)).getText().toString());
        // The detail answer is the page's lines joined by newlines, without a trailing one.
        assertEquals(rows(detail, R.array.ancient_t_1_1).trim(),
                ((TextView) detail.findViewById(R.id.TextViewAnswer)).getText().toString());
    }

    @Test
    public void pageWithNoContentShowsAnEmptyList() {
        // The third topic's first level has no content, yet the page stays open and shows an empty
        // list.
        Activity page = open(open(start(ancient_t_main.class), R.id.recyclerView, 2), R.id.recycler_view, 0);
        assertFalse(page.isFinishing());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
