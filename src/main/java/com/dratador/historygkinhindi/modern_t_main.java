/*
 * Shows the topic titles in topicTitles as a RecyclerView list through ClickCountAdapter, which is
 * given the "modern_t_main" SharedPreferences file. A row click calls openLevel, which stores the
 * clicked index in the static currentLevel and opens modern_t_level, going through AdManager when
 * one exists. Lifecycle callbacks drive the AdManager banner: it is paused in onPause and onStop,
 * destroyed in onDestroy, and loaded and resumed in onResume together with an interstitial load.
 * Back and Up both lead to modern_history_main. The options menu opens the rating URL, the
 * t_b_Activity screen or the share flow.
 */
package com.dratador.historygkinhindi;

import android.content.Context;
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

public class modern_t_main extends AppCompatActivity {
    /**
     * Row order follows this array as passed to ClickCountAdapter; an empty array leaves the list
     * without an adapter.
     */
    public static String[] topicTitles = new String[]{
    "उतरकालीन मुगल सम्राट",
    "भारत के यूरोपीय व्यापारिक कम्पनियों का आगमन ",
    "बंगाल पर अंग्रेजों का आधिपत्य",
    "अंग्रेजों के मैसूर से सम्बन्ध",
    "सिक्ख एवं अंग्रेज",
    "कम्पनी के अधीन गवर्नर जेनरल",
    "अंग्रेजी शासन के विरुद्ध महत्वपूर्ण विद्रोह",
    "1857 ई. की महान क्रांति",
    "भारत का स्वतंत्रता-संघर्ष : महत्वपूर्ण तथ्य",
    "भारतीय राष्ट्रीय आन्दोलन से सम्बन्धित महत्वपूर्ण संगठन एवं संस्थाएं",
    "भारतीय राष्ट्रीय आन्दोलन से संबंधित महत्वपूर्ण आन्दोलन एवं घटनाएं",
    "भारत के महान शहीद",
    "भारतीय स्वतंत्रता-आन्दोलन के प्रमुख वचन एवं नारे।",
    "स्वतंत्रता-आंदोलन से संबंधित प्रकाशित पत्र, पत्रिकाएँ एवं पुस्तकें",
    "उपाधि, प्राप्तकर्ता एवं दाता",
    "कांग्रेस अधिवेशन : कब और कहाँ",
    "भारत की ऐतिहासिक लडाइयां",
    "प्रमुख राजवंश ,संस्थापक एवं राजधानी",
    "सामजिक सुधार अधिनियम",
    "ब्रिटिशकालीन आयोग/समितियां",
    "भारतीय प्रेस का विकास"
    };
    // Store the current selected level
    public static int currentLevel = 0;
    private AdManager adManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.
                FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag, so only the custom view is left. The
            // next call then adds the up flag on top of it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        FrameLayout adContainer = findViewById(R.id.ad_container);
        // Created in onCreate, which runs before the first onResume, so the ad calls in onResume
        // find it set.
        adManager = new AdManager(this, adContainer);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // If main_screen lacks recycler_view, no adapter is set and the screen shows no list.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Initialize SharedPreferences
            SharedPreferences sharedPreferences = getSharedPreferences("modern_t_main", Context.MODE_PRIVATE);


            // Set up the adapter
            if (topicTitles != null && topicTitles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(topicTitles, sharedPreferences);
                recyclerView.setAdapter(adapter);
                // openLevel receives the index the adapter reports for the clicked row.
                adapter.setItemClickListener(this::openLevel);
            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }





    }
    /**
     * The index is not put into the intent; it only travels through the static currentLevel. That
     * field is set before the intent is handed on and stays set for the rest of the process.
     */
    private void openLevel(int levelIndex){
        // Store the current level
        currentLevel = levelIndex;
        Intent intent = new Intent(this, modern_t_level.class);
        if (adManager != null) {
            // The intent is handed to AdManager instead of being started here.
            adManager.showInterstitialThen(intent);
        } else {
            startActivity(intent);
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Routes Up through onBackPressed, so both take the same path back to modern_history_main.
        onBackPressed();
        return true; // Indicate that the event was handled
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then the modern_history_main below is brought to the front
        // on every back press, including Up.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), modern_history_main.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing modern_history_main in the task has the
        // activities above it cleared. That instance receives the intent in onNewIntent instead of
        // being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.options_menu, menu);

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent intent;

        // Opens the URL from the rating_url string resource in whatever app handles ACTION_VIEW
        // for it.
        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rating_url)));
            startActivity(intent);
            return true;
        } else if (id == R.id.bkmenu) {
            intent = new Intent(this, t_b_Activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.share) {
            ShareHelper.shareApp(this);
            return true;
        } else {
            // Ids not handled here fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // pauseBanner also runs in onStop, so on the way to the stopped state it is called twice.
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the activity.
        if (adManager != null) {
            adManager.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreate, so an interstitial load is
        // requested each time before the next openLevel.
        if (adManager != null) {
            adManager.loadInterstitial();
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }
}
