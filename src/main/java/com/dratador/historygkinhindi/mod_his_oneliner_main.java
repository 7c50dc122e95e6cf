/*
 * Lists nine modern-history one-liner topics and opens mod_his_oneliner_landing for the tapped
 * row. onCreate sets up the toolbar, an AdManager on the banner container and a ClickCountAdapter
 * with its own preferences file, whose clicks call openItem. openItem saves the position in the
 * static selectedIndex, which is the only record of the choice because the intent has no extras.
 * It sends only every third position through the AdManager. Back and up both return to
 * modern_history_main, and the banner is loaded and resumed in onResume, paused in onPause and
 * onStop, and destroyed in onDestroy.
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

public class mod_his_oneliner_main extends AppCompatActivity {

    /**
     * Index of the last tapped topic; it is set in openItem and then read there for the ad check,
     * and it is 0 until the first tap.
     */
    public static int selectedIndex = 0;
    private AdManager adManager;

    /**
     * These titles carry no numbers; array order is row order and fixes the positions openItem
     * receives, 0 through 8.
     */
    public static String[] titles = {
            "ब्रिटिश सत्ता का विस्तार (बंगाल, मैसूर, पंजाब आदि के संदर्भ में)",
            "ब्रिटिश शासन का भारतीय अर्थव्यवस्था पर प्रभाव",
            "19वीं-20वीं सदी के सामाजिक-धार्मिक आंदोलन",
            "जातिगत, जनजातीय, किसान व मजदूर आंदोलन",
            "स्वतंत्रता आंदोलन l. 1857 का विद्रोह",
            "नरमपंथी/उदारवादी चरण (1885 ई०-1905 ई०)",
            "गरमपंथी / उग्रवादी चरण (1905 ई०-1917 ई०) ",
            "गांधी युग (1917 ई०-1947 ई०)",
            "विविध (आधुनिक भारत)"
    };

    private void openItem(int position) {
        selectedIndex = position;
        Intent intent = new Intent(getApplicationContext(), mod_his_oneliner_landing.class);

        // Only positions divisible by 3 go through the AdManager, so with nine rows that is 0, 3
        // and 6, while position 4 gives 4 % 3 = 1 and opens directly. When adManager is null the
        // code falls through to the plain start below, so every tap still navigates.
        if (selectedIndex % 3 == 0) {
            if (adManager != null) {
                adManager.showInterstitialThen(intent);
                // Returning here keeps the startActivity below from running for the same tap after
                // the intent has already been handed to the AdManager.
                return;
            }
        }
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // go back
        return true;
    }

    @Override
    public void onBackPressed() {
        // Here the target is started before super.onBackPressed, unlike the medieval and modern
        // chapter lists; CLEAR_TOP with SINGLE_TOP brings an existing modern_history_main forward
        // rather than stacking a copy.
        Intent intent = new Intent(getApplicationContext(), modern_history_main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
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
            // The preferences file is named after this class, which keeps this list's stored
            // adapter data separate from the other lists' files.
            SharedPreferences prefs = getSharedPreferences("mod_his_oneliner_main", MODE_PRIVATE);
            // If titles is null or empty, no adapter is bound and the list stays blank; only an
            // error is logged.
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
    protected void onDestroy() {
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_d_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_o_b) {
            Intent intent = new Intent(getApplicationContext(), o_b_Activity.class);

            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        }

        // Ids not matched above, including the up arrow, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
    // Pause/resume banner when activity pauses
    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    public void onResume() {
        if (adManager != null) {

            // Only the banner is handled here: it is reloaded and resumed on every return, before
            // super.onResume runs.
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
        // The banner is paused again on stop, so pauseBanner runs after onPause as well; both
        // calls are null-checked.
        if (adManager != null) adManager.pauseBanner();
    }

}
