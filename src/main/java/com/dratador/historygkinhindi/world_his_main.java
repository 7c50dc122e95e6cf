/*
 * Shows the six world-history sections as a list and opens world_his_level for the tapped one. The
 * tapped position goes into the static selectedSection, which world_his_level's onCreate switches
 * on to choose its titles and preferences file. The order here must therefore match that switch's
 * cases 0 to 5. ClickCountAdapter keeps its data in the "world_his_main" preferences file. Back
 * brings world_history_main to the front.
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

public class world_his_main extends AppCompatActivity {

    public static String[] sectionTitles = {
        "History of Asia",
        "History of Europe",
        "History of America",
        "History of Africa & Australia",
        "World War–\u0020I & II",
        "Miscellaneous"
    };

    /**
     * Reset to 0 by world_his_level when the user backs out of it.
     */
    public static int selectedSection = 0;

    private AdManager adManager;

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

        RecyclerView recyclerView = findViewById(R.id.recyclerview);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Shared by all six rows; per-level files are opened separately in world_his_level.
            SharedPreferences prefs = getSharedPreferences("world_his_main", MODE_PRIVATE);

            if (sectionTitles != null && sectionTitles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(sectionTitles, prefs);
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
        // Assigned before startActivity so that world_his_level's onCreate sees the new value.
        selectedSection = position;
        Intent intent = new Intent(getApplicationContext(), world_his_level.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_about) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(getString(R.string.about_details)));
            startActivity(browserIntent);
            return true;
        } else if (id == R.id.action_Share) {
            ShareHelper.shareApp(this);
            return true;
        } else if (id == R.id.action_search) {
            // No "source" extra is passed here, unlike the same action in world_his_level.
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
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
    public void onResume() {
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The flagged intent then brings an
        // existing world_history_main forward instead of creating a new one.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), world_history_main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The banner is paused in both onPause and onStop; it is only destroyed in onDestroy.
        if (adManager != null) adManager.pauseBanner();
    }
}
