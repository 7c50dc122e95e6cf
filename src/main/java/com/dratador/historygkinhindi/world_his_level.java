/*
 * Lists the levels of the section picked in world_his_main and starts world_his_quiz for the
 * tapped level. The section arrives through the static world_his_main.selectedSection, and the
 * chosen level leaves through the static selectedLevel. No intent extras are set, so the choice
 * travels only through these static fields. Each section gets its own preferences file, which is
 * passed with the titles to ClickCountAdapter. Back resets both statics to 0 and brings
 * world_his_main to the front.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class world_his_level extends AppCompatActivity {

    private AdManager adManager;

    /**
     * Rebuilt in onCreate from the current section; being static, it keeps the previous section's
     * titles until the next onCreate assigns new ones.
     */
    public static String[] levelTitles;
    /**
     * Zero-based position of the tapped level, set before the quiz starts and reset to 0 on back.
     */
    public static int selectedLevel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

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

        // Fallback used only when selectedSection is outside 0 to 5. In that case levelTitles also
        // keeps its old value, which is null if no section has been shown yet.
        SharedPreferences prefs = getSharedPreferences("default_prefs", MODE_PRIVATE);

        // Section index n uses the file world_his_level_(n+1); for example, section 1 uses
        // world_his_level_2 and gets seven levels.
        switch (world_his_main.selectedSection) {
            case 0:
                prefs = getSharedPreferences("world_his_level_1", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1", "Level - 2", "Level - 3"};
                break;
            case 1:
                prefs = getSharedPreferences("world_his_level_2", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
                break;
            case 2:
                prefs = getSharedPreferences("world_his_level_3", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1", "Level - 2"};
                break;
            case 3:
                prefs = getSharedPreferences("world_his_level_4", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1"};
                break;
            case 4:
                prefs = getSharedPreferences("world_his_level_5", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1"};
                break;
            case 5:
                prefs = getSharedPreferences("world_his_level_6", MODE_PRIVATE);
                levelTitles = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4",
                        "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
                break;
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // When levelTitles is null or empty, no adapter is set and the list stays blank apart
            // from the logged error.
            if (levelTitles != null && levelTitles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(levelTitles, prefs);
                recyclerView.setAdapter(adapter);

                adapter.setItemClickListener(this::onItemClick);
            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }

        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    private void onItemClick(int position) {
        selectedLevel = position;

        Intent intent = new Intent(getApplicationContext(), world_his_quiz.class);

        // Even positions go through the interstitial path. For example, position 2 ("Level - 3")
        // calls showInterstitialThen, while position 1 ("Level - 2") starts the quiz directly.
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
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) adManager.destroyBanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.action_search) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            // Unlike the same action in world_his_main, this one adds a "source" extra with the
            // value "history".
            intent.putExtra("source", "history");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_about) {
            intent = new Intent(Intent.ACTION_VIEW);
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
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial is requested on every resume, so a new one is asked for after returning
        // from a quiz.
        if (adManager != null) adManager.loadInterstitial();
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Both static indices are reset to 0, then the world_his_main below is brought to the front
     * after this activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        world_his_level.selectedLevel = 0;
        world_his_main.selectedSection = 0;

        Intent intent = new Intent(getApplicationContext(), world_his_main.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing world_his_main instance and delivers this
        // intent to it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
