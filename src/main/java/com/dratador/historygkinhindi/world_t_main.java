/*
 * Lists world history topics from the static titles array in a RecyclerView through a
 * ClickCountAdapter backed by a private SharedPreferences file, and opens world_t_landing when a
 * row is tapped. The tapped index goes out through the public static selectedIndex, not an Intent
 * extra, so it is written before the activity starts. Back and Up both lead to world_history_main.
 * An AdManager follows the lifecycle: the banner is loaded and resumed in onResume, paused in
 * onPause and onStop, and destroyed in onDestroy, and an interstitial is loaded on every resume.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class world_t_main extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Index of the last tapped topic within titles, set by openLanding; it keeps its value for as
     * long as the process lives.
     */
    public static int selectedIndex;
    private AdManager adManager;

    // Strings
    public static String[] titles = {"पुनर्जागरण","अमेरिका का स्वतंत्रता - संग्राम","फ्रांस की राज्यक्रान्ति","इटली का एकीकरण","जर्मनी का एकीकरण","रुसी क्रान्ति","औद्योगिक क्रान्ति","इंग्लैड में क्रान्ति","प्रथम विश्वयुद्ध",
            "चीनी क्रान्ति","तुर्की", "इटली में फासिस्टों का उदय", "जर्मनी में नाजीवाद का उदय", "जापनी साम्राज्यवाद","द्वितीय विश्वयुद्ध",};

    private void openLanding(int position) {
        Intent intent;
        // Set before startActivity so the value is already in place when world_t_landing is
        // created.
        world_t_main.selectedIndex = position;

        intent = new Intent(world_t_main.this, world_t_landing.class);


        startActivity(intent);

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // After the default back handling, world_history_main is started; CLEAR_TOP with
        // SINGLE_TOP reuses an instance already in the task and drops the activities above it
        // instead of stacking a new copy.
        Intent intent = new Intent(getApplicationContext(), world_history_main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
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
        // Created before the early returns below, so the lifecycle ad calls still have a manager
        // even when the list cannot be shown.
        adManager = new AdManager(this, bannerAdContainer);
        RecyclerView recyclerView;
        recyclerView = findViewById(R.id.stringstodisplay);
        if (recyclerView == null) {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Private preferences named after this screen, passed to ClickCountAdapter together with
        // the titles.
        SharedPreferences sharedPreferences = getSharedPreferences("world_t_main", MODE_PRIVATE);

        // titles is public and non-final, so it is checked here; a null or empty array leaves the
        // screen without an adapter.
        if (titles == null || titles.length <= 0) {
            Log.e("ListAdapterError", "itemTitle is null or empty.");
            return;
        }

        // Create and set the adapter
        ClickCountAdapter adapter = new ClickCountAdapter(titles, sharedPreferences);
        recyclerView.setAdapter(adapter);

        // The listener receives the tapped row's position, which openLanding stores as
        // selectedIndex.
        adapter.setItemClickListener(this::openLanding);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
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
        Intent intent;
        int id = item.getItemId();
        // Star opens the app_url string resource with ACTION_VIEW, share hands off to ShareHelper,
        // and question opens t_b_Activity; each returns true to mark the item handled, and any
        // other id goes to the superclass.
        if (id == R.id.star_click) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(getString(R.string.app_url)));
            startActivity(browserIntent);
            return true;
        } else if (id == R.id.share_click) {
            ShareHelper.shareApp(this);
            return true;
        } else if (id == R.id.question_click) {
            intent=new Intent(this, t_b_Activity.class);
            startActivity(intent);

            return true;// **Return true since action handled**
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
            // Runs on every resume, so coming back from world_t_landing calls loadInterstitial
            // again and reloads the banner before resuming it.
            adManager.loadInterstitial();  // Preload interstitial ad
            adManager.loadBannerAd();  // Load banner ad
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
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }
}
