package com.dratador.historygkinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Activity that lists titles with their descriptions. titles and descriptions are static and go to
 * the adapter exactly as they stand in onCreate, so both must be filled before this activity
 * starts; nothing here checks them for null or for matching lengths.
 */
public class world_history_oneliner_landing extends androidx.appcompat.app.AppCompatActivity {
    private AdManager adManager;
    public static String[] titles;
    public static String[] descriptions;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_one_liner);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize the toolbar and set it as the support action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get support action bar and configure it
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize the AdManager
        // Set up the banner ad container
        FrameLayout bannerAdContainer = findViewById(R.id.unified_ad_container);
        adManager = new AdManager(this, bannerAdContainer);
        // The adapter is built before the RecyclerView lookup; if the layout has no
        // stringstodisplay view, the adapter is dropped without any log.
        OneLinerAdapter adapter = new OneLinerAdapter(titles, descriptions, this);
        // Set up RecyclerView
        RecyclerView recyclerView;
        recyclerView = findViewById(R.id.stringstodisplay);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Hide the question item
        MenuItem questionItem = menu.findItem(R.id.question_click);
        // Menu.findItem returns null when the menu has no such id, so R.menu.main must keep
        // question_click or this line throws.
        questionItem.setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy the banner ad when the activity is destroyed
        if (adManager != null) {
            adManager.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.star_click) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
            startActivity(intent);
            return true;
        } else if (id == R.id.share_click) {
            ShareHelper.shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the banner ad when the activity is paused
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }


    @Override
    public void onResume() {
        if (adManager != null) {
            // A banner load is requested on every resume, not only the first, and it comes before
            // resumeBanner.
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onPause has already paused the banner, so a normal pause-then-stop calls pauseBanner
        // twice; that method must tolerate this.
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }
}
