/*
 * Lists the levels of one quiz topic and starts the quiz for the tapped one. The level count is
 * stored nowhere: onCreate probes resources for consecutive set names until one is missing, so
 * shipping a new array adds a level. Click counts for each topic live in their own preferences
 * file handed to ClickCountAdapter. section() and topic() are all a subclass changes, and the quiz
 * screen receives the full set name as an extra.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Levels of the quiz topic tapped in medieval_main: one per question set "medieval_q_(topic)_(level)"
 * that the app ships. Each topic keeps its click counts in "medieval_level_(topic)".
 */
public class medieval_level extends AppCompatActivity {

    /**
     * Static and zero-based, so it outlives this screen and holds the last level tapped in any
     * section that uses this class.
     */
    public static int selectedLevel = 0;
    private AdManager adManager;
    private String setPrefix;

    protected String section() {
        return "medieval";
    }

    protected int topic() {
        return medieval_main.selectedIndex + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.linear_layout_toolbar_id);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.actionbar_title_layout);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        adManager = new AdManager(this, adContainer);

        // For topic 3 this gives "medieval_q_3_"; the level number is appended later.
        setPrefix = section() + "_q_" + topic() + "_";
        List<String> levelTitles = new ArrayList<>();
        // getIdentifier returns 0 for a missing name, which ends the loop: if sets 1, 2 and 3
        // exist but 4 does not, three levels are listed. A gap stops the count, so no set after a
        // missing number is shown.
        while (getResources().getIdentifier(setPrefix + (levelTitles.size() + 1), "array", getPackageName()) != 0) {
            levelTitles.add("Level - " + (levelTitles.size() + 1));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ClickCountAdapter adapter = new ClickCountAdapter(levelTitles.toArray(new String[0]),
                getSharedPreferences(section() + "_level_" + topic(), MODE_PRIVATE));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onItemClick);
    }

    /**
     * As in world_his_level, even positions show an interstitial before the quiz.
     */
    private void onItemClick(int position) {
        selectedLevel = position;
        Intent intent = new Intent(getApplicationContext(), world_his_quiz.class);
        // Position 0 sends "..._1", matching the numbering probed above.
        intent.putExtra("set", setPrefix + (position + 1));
        // Positions 0, 2 and 4 (Levels 1, 3 and 5) go through the interstitial; with no ad helper
        // the quiz starts directly.
        if (selectedLevel % 2 == 0 && adManager != null) {
            adManager.showInterstitialThen(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // The search item opens the quiz bookmarks list.
            startActivity(new Intent(getApplicationContext(), q_b_activity.class));
            return true;
        } else if (id == R.id.action_about) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.about_details)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_Share) {
            ShareHelper.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adManager != null) {
            // The interstitial is requested again on every resume, on first show as well as after
            // returning from a quiz.
            adManager.loadInterstitial();
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) adManager.destroyBanner();
    }
}
