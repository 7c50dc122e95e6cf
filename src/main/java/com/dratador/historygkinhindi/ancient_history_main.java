/*
 * Shows a one-card grid for the ancient history section and routes taps by position to its theory
 * list. onCreate sets up in order: full-screen layout, custom toolbar, the banner helper, a
 * deferred consent request, then the card list built from the three static arrays. The banner is
 * loaded and resumed on every resume, paused on pause and destroyed on destroy, each step guarded
 * against a null helper. Back and up both start the home screen rather than popping this one.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hub for ancient history. Its one card, Theory, opens ancient_t_main; back opens home.
 */
public class ancient_history_main extends AppCompatActivity {
    /**
     * The three arrays are parallel and go to CardAdapter together, so every index must exist in
     * all three; adding a card means extending each array and openSection.
     */
    public static int[] iconIds = {R.mipmap.theory_of_history};
    public static String[] titles = {"Theory"};
    public static String[] subtitles = {" "};
    private AdManager adManager;

    private void initConsent() {
        new ConsentHelper(this).requestConsent();
    }

    /**
     * Any other position is ignored, so a second card added to the arrays would show but do
     * nothing until a branch is added here.
     */
    private void openSection(int position) {
        if (position == 0) {
            startActivity(new Intent(getApplicationContext(), ancient_t_main.class));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // If home is already in the task, CLEAR_TOP closes every screen above it, this one
        // included, and SINGLE_TOP hands the intent to that existing home instead of creating a
        // new one; otherwise a new home opens on top.
        startActivity(new Intent(getApplicationContext(), home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainerView = findViewById(R.id.frame_card_view);
        adManager = new AdManager(this, adContainerView);
        // Posting runs the consent request after onCreate returns, once the layout is set.
        new Handler().post(this::initConsent);

        RecyclerView recyclerView = findViewById(R.id.rcvl);
        // A one-column grid behaves as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new CardAdapter(titles, iconIds, subtitles, this::openSection));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.PvcPolicy) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.PLS)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.share) {
            ShareHelper.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adManager != null) {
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
