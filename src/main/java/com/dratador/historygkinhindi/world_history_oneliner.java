/*
 * Lists world one-liner topics with click counts. On a tap it loads that topic's array into the
 * landing screen's static fields before starting it. The landing screen gets its data through
 * those statics rather than intent extras, so they must be filled before startActivity. Banner
 * loading follows the resume, pause and destroy callbacks.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * World one-liner topics, the same titles as world_t_main. A tap fills
 * world_history_oneliner_landing's titles and descriptions from "world_o_(topic)" and opens it.
 */
public class world_history_oneliner extends AppCompatActivity {

    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_one_liner);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout bannerAdContainer = findViewById(R.id.unified_ad_container);
        adManager = new AdManager(this, bannerAdContainer);

        RecyclerView recyclerView = findViewById(R.id.stringstodisplay);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Topic titles come from world_t_main, so row i opens array "world_o_(i+1)" only while
        // both keep the same order.
        ClickCountAdapter adapter = new ClickCountAdapter(world_t_main.titles,
                getSharedPreferences("world_history_oneliner", MODE_PRIVATE));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::openTopic);
    }

    private void openTopic(int position) {
        // Position 0 reads "world_o_1"; the two columns split each title from its description.
        String arrayName = "world_o_" + (position + 1);
        world_history_oneliner_landing.titles = landingPage.column(this, arrayName, 0, 2);
        world_history_oneliner_landing.descriptions = landingPage.column(this, arrayName, 1, 2);
        // The statics keep their values after this screen moves on, so they hold the last topic
        // opened.
        startActivity(new Intent(this, world_history_oneliner_landing.class));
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
