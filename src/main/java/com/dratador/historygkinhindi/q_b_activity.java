/*
 * Lists saved quiz questions from one preferences file, opens one in a detail screen, and lets the
 * reader select and delete them. The key list and the displayed question list are built in the
 * same loop, so a row's position indexes both; any change that reorders one must reorder the
 * other. After a delete the whole list is rebuilt from preferences and the adapter is replaced.
 * Back leaves selection mode before it leaves the screen.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Quiz bookmarks saved by world_his_quiz in "quiz_bookmarks": each question under its own key, with
 * its options under the key plus an _Option suffix. A tap shows one in t_b_Detail; a long press
 * starts selection for Select All and Delete.
 */
public class q_b_activity extends AppCompatActivity {

    private SharedPreferences prefs;
    /**
     * Parallel to the adapter's rows: keys.get(i) is the preference key of row i.
     */
    private final List<String> keys = new ArrayList<>();
    private SelectableAdapter adapter;
    private RecyclerView recyclerView;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_b);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.t_b_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.t_b_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        adManager = new AdManager(this, adContainer);

        prefs = getSharedPreferences("quiz_bookmarks", MODE_PRIVATE);
        recyclerView = findViewById(R.id.t_b_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadQuestions();
    }

    /**
     * Lists the stored questions afresh. With none left it says so and closes, as t_b_Activity does.
     */
    private void loadQuestions() {
        keys.clear();
        List<String> questions = new ArrayList<>();
        // getAll's map has no defined order, so row order can differ between loads; positions hold
        // only for the current adapter.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // For a question key k, the keys k_OptionA to k_OptionE all contain "_Option" and are
            // skipped, which leaves one row per question.
            if (!entry.getKey().contains("_Option")) {
                keys.add(entry.getKey());
                questions.add(String.valueOf(entry.getValue()));
            }
        }
        // finish only schedules the close, so the lines below still run and set an empty adapter.
        if (questions.isEmpty()) {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The adapter gets prefs so it can remove a question's keys itself on delete.
        adapter = new SelectableAdapter(questions.toArray(new String[0]), prefs);
        adapter.setItemClickListener(this::openQuestion);
        // Setting any long-click listener is what enables selection mode.
        adapter.setLongClickListener(new SelectableAdapter.OnItemLongClickListener() {
        });
        recyclerView.setAdapter(adapter);
    }

    private void openQuestion(int position) {
        String key = keys.get(position);
        // Puts the four options on separate lines, then the stored right answer; a missing option
        // key gives an empty line, not an error.
        String answer = prefs.getString(key + "_OptionA", "") + "\n"
                + prefs.getString(key + "_OptionB", "") + "\n"
                + prefs.getString(key + "_OptionC", "") + "\n"
                + prefs.getString(key + "_OptionD", "") + "\n"
                + "Answer: " + prefs.getString(key + "_OptionE", "");
        Intent intent = new Intent(this, t_b_Detail.class);
        // Read by key, so the detail matches the tapped row whatever the list order.
        intent.putExtra("question", prefs.getString(key, ""));
        intent.putExtra("answer", answer);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_t_b, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_SelectAll) {
            // Turns selection mode on first, then toggles: with every row selected it clears all,
            // otherwise it selects all.
            adapter.setSelectionMode(true);
            if (adapter.allSelected()) {
                adapter.clearSelection();
            } else {
                adapter.selectAll();
            }
            return true;
        } else if (id == R.id.action_delete || id == R.id.action_dust_bin) {
            // Two menu ids lead here. With nothing selected only a hint is shown; otherwise the
            // selected bookmarks are removed and the list is rebuilt from what remains, which also
            // closes the screen when none are left.
            if (adapter.noneSelected()) {
                Toast.makeText(this, "Please select bookmarks to delete", Toast.LENGTH_SHORT).show();
            } else {
                adapter.deleteSelected();
                loadQuestions();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * In selection mode back only leaves it.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isSelectionMode()) {
            adapter.exitSelectionMode();
        } else {
            super.onBackPressed();
        }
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
