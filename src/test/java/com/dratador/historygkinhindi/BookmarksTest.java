/*
 * Robolectric tests of the three bookmark screens, driven through Nav. Each test seeds the app's
 * shared preferences directly, starts a screen, taps rows and dialog buttons, and then checks both
 * what is shown and what is left in storage. Theory bookmarks are stored as a Gson JSON list under
 * bookmarkList. One-liner bookmarks are stored as a string set under bookmarks, each entry being
 * two parts joined by "::" that the list shows on two lines.
 */
package com.dratador.historygkinhindi;

import static com.dratador.historygkinhindi.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The file names and keys must match those the app reads. The empty-screen test relies on each
     * test starting with nothing stored here.
     */
    private final SharedPreferences theory = context.getSharedPreferences("theory_bookmarks", Context.MODE_PRIVATE);
    private final SharedPreferences oneLiners = context.getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE);

    private void storeTheory() {
        // Two entries give rows 0 and 1. The last field of each is what the detail page shows as
        // the answer.
        theory.edit().putString("bookmarkList", new Gson().toJson(Arrays.asList(
                new Bookmark("वेद", "वेद", "वेद चार हैं"),
                new Bookmark("अशोक", "अशोक", "मौर्य सम्राट")))).commit();
    }

    @Test
    public void bookmarkManagerCardsOpenTheThreeBookmarkScreens() {
        storeTheory();
        oneLiners.edit().putStringSet("bookmarks", Collections.singleton("a::b")).commit();
        // Card 4 of home is the bookmark manager. Its list holds theory bookmarks at 0, quiz at 1
        // and one-liners at 2.
        Activity manager = open(start(home.class), R.id.main, 4);
        assertTrue(open(manager, R.id.recyclerView, 0) instanceof t_b_Activity);
        assertTrue(open(manager, R.id.recyclerView, 2) instanceof o_b_Activity);
        // The quiz card is only tapped and its intent checked; that screen is not started here.
        tap(manager, R.id.recyclerView, 1);
        assertEquals(q_b_activity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theoryBookmarksAreListedOpenedAndDeletedTogether() {
        storeTheory();
        t_b_Activity list = start(t_b_Activity.class);
        // A theory row reads as its one-based number, then its title, each followed by a newline
        // from Nav.text.
        assertEquals("1\nवेद\n", text(row(list, R.id.t_b_list, 0)));
        assertEquals("2\nअशोक\n", text(row(list, R.id.t_b_list, 1)));

        Activity detail = open(list, R.id.t_b_list, 1);
        assertEquals("अशोक", ((TextView) detail.findViewById(R.id.text_view_Title)).getText().toString());
        assertEquals("मौर्य सम्राट", ((TextView) detail.findViewById(R.id.TextViewAnswer)).getText().toString());

        // A long click enters selection mode and shows checkboxes; idle lets the rows rebind
        // before they are checked.
        row(list, R.id.t_b_list, 0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, row(list, R.id.t_b_list, 0).findViewById(R.id.checkbox).getVisibility());
        // Selecting all and then deleting opens a confirm dialog, and its positive button carries
        // out the delete.
        shadowOf(list).clickMenuItem(R.id.action_SelectAll);
        shadowOf(list).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        idle();

        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.t_b_list)).getAdapter().getItemCount());
        // Deleting everything leaves an empty JSON array stored, not a removed key.
        assertEquals("[]", theory.getString("bookmarkList", null));
        // The latest dialog is now the empty-list notice, not the confirm dialog.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        assertEquals(context.getString(R.string.Dialog_title_BookMarkEmpty),
                ((TextView) empty.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void deleteWithNothingSelectedOnlySaysSo() {
        storeTheory();
        t_b_Activity list = start(t_b_Activity.class);
        row(list, R.id.t_b_list, 0).performLongClick();
        // The long click checks no row, so the bin only shows a toast and both stored entries
        // remain.
        shadowOf(list).clickMenuItem(R.id.action_dust_bin);
        assertEquals("Please select bookmarks to delete", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new Gson().fromJson(theory.getString("bookmarkList", null), Bookmark[].class).length);
    }

    @Test
    public void oneLinerBookmarkIsRemovedAfterConfirming() {
        // HashSet order is not fixed, so the test reads whichever row lands at position 0 and
        // checks only that its text goes away.
        oneLiners.edit().putStringSet("bookmarks", new HashSet<>(Arrays.asList("a::b", "c::d"))).commit();
        o_b_Activity list = start(o_b_Activity.class);
        String shown = text(list, R.id.recycler_view);
        assertTrue(shown.contains("a\nb\n") && shown.contains("c\nd\n"));

        String first = text(row(list, R.id.recycler_view, 0));
        row(list, R.id.recycler_view, 0).findViewById(R.id.bookmark_icon).performClick();
        // In this dialog the negative button is the one that confirms removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        idle();

        Set<String> left = oneLiners.getStringSet("bookmarks", null);
        assertEquals(1, left.size());
        assertFalse(text(list, R.id.recycler_view).contains(first));
    }

    @Test
    public void emptyOneLinerBookmarksCloseTheScreen() {
        // With no stored set, the screen shows a toast and finishes without opening any dialog.
        o_b_Activity none = start(o_b_Activity.class);
        assertEquals("No bookmarks available", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        oneLiners.edit().putStringSet("bookmarks", Collections.singleton("a::b")).commit();
        o_b_Activity list = start(o_b_Activity.class);
        row(list, R.id.recycler_view, 0).findViewById(R.id.bookmark_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        idle();
        // Removing the last entry instead shows a dialog titled opps, and its positive button
        // closes the screen.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        assertEquals(context.getString(R.string.opps),
                ((TextView) empty.findViewById(R.id.dialog_title)).getText().toString());
        empty.findViewById(R.id.positive_button).performClick();
        assertTrue(list.isFinishing());
    }
}
