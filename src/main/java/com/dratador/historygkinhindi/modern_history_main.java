/*
 * Hub screen for modern history: it shows three cards in a two-column grid and opens the Theory,
 * Quiz or Oneliner list for the tapped card. onCreate builds the toolbar, creates the AdManager,
 * posts the consent request so it runs after onCreate returns, and binds a CardAdapter whose
 * clicks call openSection. The icons, labels and descriptions arrays line up by index, so the
 * adapter is set only when all three have the same length. Back and up both lead to home. The
 * banner is loaded and resumed in onResume, paused in onPause and destroyed in onDestroy.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class modern_history_main extends AppCompatActivity {

    /**
     * Index of the last tapped card. It is set before the switch in openSection, so a position
     * with no matching case is still stored even though nothing opens.
     */
    public static int selectedIndex = 0;
    /**
     * The number of icons also drives the span rule in onCreate, so changing the count changes
     * whether the last card fills the whole row.
     */
    public static int[] icons = {
            R.drawable.ic_flag_inc,
            R.drawable.test_tube,
            R.drawable.ic_study_light
    };
    /**
     * Labels line up with icons by index (0 Theory, 1 Quiz, 2 Oneliner), and these indexes match
     * the cases in openSection.
     */
    public static String[] labels = {"Theory","Quiz","Oneliner"};
    /**
     * Every description is a single space; the array holds three entries because onCreate binds
     * the adapter only when its length matches labels and icons.
     */
    public static String[] descriptions = {
            " ",
            " ",
            " "
    };

    private AdManager adManager;

    /**
     * Consent is handed to ConsentHelper.requestConsent; this runs from a posted Handler message,
     * not inline in onCreate.
     */
    private void showStartupDialog() {
        ConsentHelper helper = new ConsentHelper(this);
        helper.requestConsent();
    }



    /**
     * Maps the card position to a screen: 0 opens modern_t_main, 1 opens modern_main and 2 opens
     * mod_his_oneliner_main, while any other value returns without starting anything. No
     * interstitial is involved on this path.
     */
    private void openSection(int position) {
        selectedIndex = position;



                // Navigate based on position
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(getApplicationContext(), modern_t_main.class);
                        break;

                    case 1:
                        intent = new Intent(getApplicationContext(), modern_main.class);
                        break;
                    case 2:
                        intent = new Intent(getApplicationContext(), mod_his_oneliner_main.class);
                        break;
                    default:
                        return; // Invalid selection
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
        // super.onBackPressed is not called; home below is brought to the front, which clears
        // this activity.
        Intent intent = new Intent(getApplicationContext(), home.class);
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
        // Posting defers showStartupDialog to the main thread's message queue, so it runs after
        // onCreate has finished and the layout is in place rather than partway through setup.
        new Handler().post(this::showStartupDialog);


        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns; how many columns each card takes comes from the lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // If it's the last item and total is odd, span 2 columns
                if (position == icons.length - 1 && (icons.length % 2 != 0)) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        // On a length mismatch, only an error is logged and the grid is left without an adapter,
        // so it stays empty.
        if (labels.length == descriptions.length && descriptions.length == icons.length) {
            CardAdapter cardAdapter = new CardAdapter(labels, icons, descriptions, this::openSection);
            recyclerView.setAdapter(cardAdapter);
        } else {
            Log.e("RecyclerView", "Array lengths do not match.");
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This screen inflates R.menu.main, not the menu_main used by the list screens, and
        // onOptionsItemSelected below has no action_o_b branch.
        getMenuInflater().inflate(R.menu.main, menu);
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
        if (id == R.id.action_d_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        }
        // Ids not matched above, including the up arrow, are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    // Pause/resume banner when activity pauses
    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    protected void onResume() {
        // Here super.onResume runs first, and then the banner is reloaded and resumed on every
        // return to the hub.
        super.onResume();
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }
}
