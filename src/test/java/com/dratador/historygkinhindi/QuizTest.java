/*
 * Robolectric tests of the quiz: playing a two-question set to its score, opening the first sets
 * of each section, the empty-set result, bookmarking a question and deleting it from the quiz
 * bookmark screen, selection counting after a delete, and back navigation to the hub. Set arrays
 * store each question as six items, so set[0] is question 1, set[1..4] are its options, set[5] is
 * its answer, and set[6] and set[11] are the question and answer of question 2.
 */
package com.dratador.historygkinhindi;

import static com.dratador.historygkinhindi.Nav.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The order matches the array layout, so OPTIONS[i] shows set[1 + i].
     */
    private static final int[] OPTIONS = {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d};

    private static String question(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString();
    }

    /** Taps the option with this text. */
    private static void answer(Activity quiz, String option) {
        // Matches by visible text, so the test does not depend on where the right answer sits.
        for (int id : OPTIONS) {
            TextView button = quiz.findViewById(id);
            if (button.getText().toString().equals(option)) {
                button.performClick();
                return;
            }
        }
        fail("no option " + option);
    }

    @Test
    public void worldQuizFromHomeScoresOneRightAndOneWrongAnswer() {
        Activity sections = open(open(start(home.class), R.id.main, 3), R.id.recyclerview, 1);
        Activity quiz = open(open(sections, R.id.recyclerview, 0), R.id.recyclerview, 0);
        String[] set = quiz.getResources().getStringArray(R.array.world_q_1_1);
        assertEquals("Question 1 of 2\n" + set[0], question(quiz));
        for (int i = 0; i < 4; i++) {
            assertEquals(set[1 + i], ((TextView) quiz.findViewById(OPTIONS[i])).getText().toString());
        }

        answer(quiz, set[5]);
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals("Question 2 of 2\n" + set[6], question(quiz));
        // Picks option set[7], unless that is the right answer, in which case it picks set[8].
        String wrong = set[7].equals(set[11]) ? set[8] : set[7];
        answer(quiz, wrong);
        assertEquals("Wrong! The right answer is " + set[11], ShadowToast.getTextOfLatestToast());
        // After the last answer, the question view shows the score and the option buttons are
        // hidden.
        assertEquals("Score: 1 / 2", question(quiz));
        assertEquals(View.GONE, quiz.findViewById(R.id.option_a).getVisibility());
    }

    @Test
    public void medievalAndModernTopicsPlayTheirFirstSets() {
        Activity medieval = open(open(start(medieval_history_main.class), R.id.rcvl, 1), R.id.rcvl, 0);
        Activity modern = open(open(start(modern_history_main.class), R.id.recyclerView, 1), R.id.recyclerView, 0);
        Activity[] levelLists = {medieval, modern};
        int[] sets = {R.array.medieval_q_1_1, R.array.modern_q_1_1};
        for (int i = 0; i < 2; i++) {
            // Each level list shows a single row, "Level - 1".
            assertEquals("Level - 1\n", text(levelLists[i], R.id.recyclerview));
            Activity quiz = open(levelLists[i], R.id.recyclerview, 0);
            assertEquals("Question 1 of 2\n" + quiz.getResources().getStringArray(sets[i])[0], question(quiz));
        }
    }

    @Test
    public void setWithNoQuestionsShowsTheResultAtOnce() {
        // Row 5 of world_his_main, second set: it has no questions, so the result "0 / 0" shows at
        // once.
        Activity quiz = open(open(start(world_his_main.class), R.id.recyclerview, 5), R.id.recyclerview, 1);
        assertEquals("Score: 0 / 0", question(quiz));
    }

    @Test
    public void bookmarkedQuestionIsListedShownAndDeletedWithItsOptions() {
        Activity quiz = open(open(start(world_his_main.class), R.id.recyclerview, 0), R.id.recyclerview, 0);
        shadowOf(quiz).clickMenuItem(R.id.action_bookmark);
        String[] set = quiz.getResources().getStringArray(R.array.world_q_1_1);
        SharedPreferences prefs = quiz.getSharedPreferences("quiz_bookmarks", Context.MODE_PRIVATE);
        // One bookmarked question is stored as six preference entries; the delete at the end must
        // remove all six.
        assertEquals(6, prefs.getAll().size());

        q_b_activity bookmarks = start(q_b_activity.class);
        // The list row shows only the question.
        assertEquals(set[0] + "\n", text(bookmarks, R.id.t_b_list));
        Activity detail = open(bookmarks, R.id.t_b_list, 0);
        assertEquals(set[0], ((TextView) detail.findViewById(R.id.text_view_Title)).getText().toString());
        List<String> lines = Arrays.asList(((TextView) detail.findViewById(R.id.TextViewAnswer)).getText().toString().split("\n"));
        // The detail text is the four options, one per line, followed by "Answer: " and the right
        // option.
        assertEquals(Arrays.asList(set[1], set[2], set[3], set[4], "Answer: " + set[5]), lines);

        // Deleting outside selection mode with nothing checked only shows a toast.
        shadowOf(bookmarks).clickMenuItem(R.id.action_delete);
        assertEquals("Please select bookmarks to delete", ShadowToast.getTextOfLatestToast());
        assertEquals(6, prefs.getAll().size());

        row(bookmarks, R.id.t_b_list, 0).performLongClick();
        idle();
        // Back while selecting leaves selection mode and hides the checkboxes instead of closing
        // the screen.
        bookmarks.onBackPressed();
        idle();
        assertFalse(bookmarks.isFinishing());
        assertEquals(View.GONE, row(bookmarks, R.id.t_b_list, 0).findViewById(R.id.checkBox).getVisibility());

        row(bookmarks, R.id.t_b_list, 0).performLongClick();
        idle();
        tap(bookmarks, R.id.t_b_list, 0);
        // Once a row is checked, delete removes it at once, with no confirm dialog.
        shadowOf(bookmarks).clickMenuItem(R.id.action_delete);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void everyRowCheckedAfterADeleteCountsAsAllSelected() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quiz_bookmarks", Context.MODE_PRIVATE);
        // Three entries are seeded straight into the store, so the list starts from known rows.
        prefs.edit().putString("q1", "a").putString("q2", "b").putString("q3", "c").commit();
        q_b_activity bookmarks = start(q_b_activity.class);
        SelectableAdapter adapter = (SelectableAdapter) ((RecyclerView) bookmarks.findViewById(R.id.t_b_list)).getAdapter();
        row(bookmarks, R.id.t_b_list, 0).performLongClick();
        idle();
        tap(bookmarks, R.id.t_b_list, 0);
        // Deletes the checked row through the adapter. The two rows still listed are then checked,
        // and allSelected must count against only the rows now shown.
        adapter.deleteSelected();
        idle();

        row(bookmarks, R.id.t_b_list, 0).performLongClick();
        idle();
        tap(bookmarks, R.id.t_b_list, 0);
        tap(bookmarks, R.id.t_b_list, 1);
        assertTrue(adapter.allSelected());
    }

    @Test
    public void backFromTheQuizTopicsReturnsToTheOpenHubInsteadOfStackingANewOne() {
        Activity topics = open(start(medieval_history_main.class), R.id.rcvl, 1);
        topics.onBackPressed();
        // Back starts the hub with CLEAR_TOP, so the hub already on the stack is brought forward
        // rather than a second one being added.
        Intent hub = shadowOf(topics).getNextStartedActivity();
        assertEquals(medieval_history_main.class.getName(), hub.getComponent().getClassName());
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
