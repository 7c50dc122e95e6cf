/*
 * Shows a scrollable list of twelve medieval-history chapter titles and opens medieval_t_level
 * when a row is tapped. onCreate sets up the toolbar, creates an AdManager on the banner container
 * and attaches a ClickCountAdapter backed by a private preferences file, whose click callback is
 * openItem. openItem records the tapped position in the static selectedIndex before leaving,
 * because the launch intent carries no extras. The lifecycle methods drive the ads: the
 * interstitial and banner are loaded in onResume, the banner is paused in onPause and onStop, and
 * it is destroyed in onDestroy.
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

public class medieval_t_main extends AppCompatActivity {

    /**
     * Row index of the last tapped chapter, and the only record of that choice, since the intent
     * built in openItem has no extras; it is static, so it keeps its value across instances of
     * this activity, and it is 0 until the first tap.
     */
    public static int selectedIndex = 0;
    /**
     * Set once in onCreate; every other use checks it for null first.
     */
    private AdManager adManager;

    /**
     * Array order is row order, and a row's index here is what openItem stores, so tapping the
     * third entry stores 2.
     */
    public static String[] titles = {
            "1. भारत पर अरबों का आक्रमण ",
            "2. महमूद गाजनी",
            "3. मुहम्मद गौरी ",
            "4. सलतनत काल",
            "5. विजयनगर साम्राज्य ",
            "6. बहमनी राज्य ",
            "7. स्वतंत्र प्रान्तीय राज्य ",
            "8. सूफी आन्दोलन ",
            "9. भक्ति आन्दोलन",
            "10. मुगल साम्राज्य",
            "11. मुगल शासन व्यवस्था",
            "12. मराठों का उत्कर्ष"
    };


    /**
     * The position is stored before navigating so it is already set when the next screen starts;
     * the intent then goes to adManager.showInterstitialThen, or to a plain startActivity when
     * there is no AdManager.
     */
    private void openItem(int position) {
        selectedIndex = position;
        Intent intent = new Intent(medieval_t_main.this, medieval_t_level.class);
        if (adManager != null) {
            adManager.showInterstitialThen(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // go back
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first, then medieval_history_main is
        // brought forward; CLEAR_TOP with SINGLE_TOP reuses an existing instance lower in the task
        // instead of stacking a new one.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), medieval_history_main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_with_toolbar_and_ad_banner);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // DISPLAY_SHOW_CUSTOM on its own replaces the other display options, so the default
            // title is hidden and only action_bar_layout shows; the up arrow is switched back on
            // separately and leads to onSupportNavigateUp.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.action_bar_layout);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        adManager = new AdManager(this,adContainer);


        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The preferences file is named after this activity, so the data the adapter stores
            // for this list stays apart from the files used by the other lists.
            SharedPreferences prefs = getSharedPreferences("medieval_t_main", MODE_PRIVATE);
            // If titles is null or empty, no adapter is set and the list stays blank; the only
            // trace is the log entry below.
            if (titles != null && titles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(titles, prefs);


                recyclerView.setAdapter(adapter);

                // Handle item clicks
                adapter.setItemClickListener(this::openItem);

            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Builds a VIEW intent from the play_store string resource, and the system chooses which
        // app handles that URI.
        if (id == R.id.action_d_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_o_b) {
            Intent intent = new Intent(medieval_t_main.this, t_b_Activity.class);

            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        }

        // Ids not handled above go to the superclass, which also handles the up arrow.
        return super.onOptionsItemSelected(item);
    }
    // Pause/resume banner when activity pauses
    @Override
    protected void onPause() {
        super.onPause();
        // pauseBanner runs here and again in onStop, so after leaving the screen it is called
        // twice in a row; both calls are null-checked.
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, before super.onResume, so loadInterstitial is
        // called again after each trip to medieval_t_level and before the next openItem.
        if (adManager != null) {
            adManager.loadInterstitial();

            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adManager != null) adManager.pauseBanner();
    }

}
