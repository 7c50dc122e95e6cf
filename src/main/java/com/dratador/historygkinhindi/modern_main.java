/*
 * Lists nine numbered modern-history chapters and opens modern_level for the tapped row. onCreate
 * sets up the toolbar, an AdManager on the banner container and a ClickCountAdapter with its own
 * preferences file, whose click callback is openItem. openItem records the row in the static
 * selectedIndex and starts modern_level directly, with no interstitial on this path. Back and up
 * return to modern_history_main, and the banner is loaded and resumed in onResume, paused in
 * onPause and onStop, and destroyed in onDestroy.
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

public class modern_main extends AppCompatActivity {

    /**
     * Position of the last tapped chapter and the only record of that choice, since the intent has
     * no extras; it is 0 until the first tap, and being static it keeps its value across instances
     * of this activity while the process lives.
     */
    public static int selectedIndex = 0;
    private AdManager adManager;

    /**
     * Row order fixes the positions: the first title is 0 and the ninth is 8.
     */
    public static String[] titles = {
            "1. ब्रिटिश शासन",
            "2. ब्रिटिश शासन का भारतीय अर्थव्यवस्था पर प्रभाव",
            "3. सामाजिक-धार्मिक आंदोलन",
            "4. जातिगत, जनजातीय, किसान व मजदूर आंदोलन",
            "5. 1857 का विद्रोह",
            "6. नरमपंथी/उदारवादी चरण",
            "7. गरमपंथी / उग्रवादी चरण",
            "8. गांधी युग",
            "9. विविध (आधुनिक भारत)"
    };

    /**
     * modern_level is started directly, so in this class the AdManager is used only for the
     * banner.
     */
    private void openItem(int position) {
        selectedIndex = position;
        Intent intent = new Intent(getApplicationContext(), modern_level.class);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); // go back
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first, then modern_history_main is
        // brought forward; with CLEAR_TOP and SINGLE_TOP an existing instance lower in the task is
        // reused.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), modern_history_main.class);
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
            // adapter data apart from the other lists' files.
            SharedPreferences prefs = getSharedPreferences("modern_main", MODE_PRIVATE);
            // If titles is null or empty, no adapter is set and the list stays blank, with only a
            // log entry.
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
        if (id == R.id.action_d_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_o_b) {
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);

            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        }

        // Ids not handled above, including the up arrow, fall through to the superclass.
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
        // This runs before super.onResume and reloads and resumes the banner on every return from
        // modern_level.
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The banner is paused again on stop, so pauseBanner runs after onPause too; both calls
        // are null-checked.
        if (adManager != null) adManager.pauseBanner();
    }

}
