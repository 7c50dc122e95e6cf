/*
 * Runs a question set one question at a time and keeps a score. The set's items sit in one flat
 * array, six per question, so question n starts at index 6n. showQuestion and answer both index
 * from the current counter, and answer advances it before redrawing. Once the counter reaches the
 * question count, the same view shows the final score and the option buttons are hidden. The
 * bookmark action copies the shown question's six items into the shared quiz bookmark file.
 */
package com.dratador.historygkinhindi;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Plays one question set: a string-array of six items per question (the question, four options,
 * then the right option's text). The set is named by the "set" extra, or else by the world section
 * and level last tapped.
 */
public class world_his_quiz extends AppCompatActivity {

    private AdManager adManager;
    private String setName;
    private String[] items;
    /**
     * Whole questions in the set: 27 items give 4, and the last three items are never shown.
     */
    private int count;
    /**
     * Zero-based index of the shown question; it equals count when the set is finished.
     */
    private int current;
    private int score;
    private TextView questionView;
    private Button[] optionButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        adManager = new AdManager(this, adContainer);

        // Level screens pass the full set name; with no extra, the name is built from the world
        // statics.
        setName = getIntent().getStringExtra("set");
        if (setName == null) {
            setName = "world_q_" + (world_his_main.selectedSection + 1) + "_" + (world_his_level.selectedLevel + 1);
        }
        items = landingPage.column(this, setName, 0, 1);
        count = items.length / 6;

        questionView = findViewById(R.id.quiz_question);
        optionButtons = new Button[]{findViewById(R.id.option_a), findViewById(R.id.option_b),
                findViewById(R.id.option_c), findViewById(R.id.option_d)};
        for (int i = 0; i < optionButtons.length; i++) {
            // Copied to a final local so each lambda keeps its own index, 0 for option_a through 3
            // for option_d.
            final int option = i;
            optionButtons[i].setOnClickListener(v -> answer(option));
        }
        showQuestion();
    }

    /**
     * Shows question current, or the score and no options once every question is answered.
     */
    private void showQuestion() {
        // Also true from the start when the set has fewer than six items, so the screen shows
        // "Score: 0 / 0".
        if (current >= count) {
            questionView.setText("Score: " + score + " / " + count);
            for (Button button : optionButtons) {
                button.setVisibility(View.GONE);
            }
            return;
        }
        questionView.setText("Question " + (current + 1) + " of " + count + "\n" + items[current * 6]);
        for (int i = 0; i < optionButtons.length; i++) {
            // The buttons get items 1 to 4 of the group; for the second question (current 1) those
            // are indices 7 to 10.
            optionButtons[i].setText(items[current * 6 + 1 + i]);
        }
    }

    private void answer(int option) {
        // Item 5 of the group holds the right option's text, so answers match by text: if two
        // buttons show that same text, either one scores.
        String right = items[current * 6 + 5];
        if (items[current * 6 + 1 + option].equals(right)) {
            score++;
            Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Wrong! The right answer is " + right, Toast.LENGTH_SHORT).show();
        }
        // After the last answer current equals count, and showQuestion switches to the score.
        current++;
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bookmark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmark) {
            // Skipped once finished, because current would then point past the last group.
            if (current < count) {
                bookmarkQuestion();
                Toast.makeText(this, "Bookmark saved!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the shown question under "(set)_(number)" and its options under that key plus
     * _OptionA to _OptionD, the right answer plus _OptionE: the keys SelectableAdapter deletes.
     */
    private void bookmarkQuestion() {
        // Numbered from 1: the third question of "world_q_2_1" is stored as "world_q_2_1_3", so
        // bookmarking it again overwrites the same six entries.
        String key = setName + "_" + (current + 1);
        int base = current * 6;
        getSharedPreferences("quiz_bookmarks", MODE_PRIVATE).edit()
                .putString(key, items[base])
                .putString(key + "_OptionA", items[base + 1])
                .putString(key + "_OptionB", items[base + 2])
                .putString(key + "_OptionC", items[base + 3])
                .putString(key + "_OptionD", items[base + 4])
                .putString(key + "_OptionE", items[base + 5])
                .apply();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }
}
