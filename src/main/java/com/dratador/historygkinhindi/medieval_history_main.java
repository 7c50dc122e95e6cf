/*
 * Shows a two-column grid of three cards, Theory, Quiz and Oneliner, and opens a different screen
 * for each one tapped. onCreate builds the toolbar, the banner holder and the grid, and posts the
 * consent request to run after it. The card adapter reports a tapped position to openSection,
 * which records it in the static selectedSection and starts the matching activity. The banner is
 * loaded and resumed in onResume, paused in onPause and destroyed in onDestroy, while back and the
 * toolbar arrow both lead to the home screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class medieval_history_main extends AppCompatActivity {
    /**
     * Position of the last tapped card, 0 to 2; it is static, so it keeps its value after this
     * activity is gone, and it is set before the next screen starts.
     */
    public static int selectedSection = 0 ;
    private AdManager adManager;
    /**
     * The three arrays are parallel, so index i of iconIds, titles and subtitles together make
     * card i, and onCreate builds the grid only when their lengths are equal.
     */
    public static int[] iconIds = {R.mipmap.medieval_theory, R.mipmap.quiz, R.mipmap.baseline_list_24};
    public static String[] titles = {"Theory", "Quiz", "Oneliner"};
    public static String[] subtitles = {" ", " ", " "};

    private void initConsent (){
        ConsentHelper consentHelper;
        consentHelper = new ConsentHelper(this);
        // Request user consent
        consentHelper.requestConsent();
    }

    /**
     * Maps a card position to its screen: 0 is Theory, 1 is Quiz and 2 is Oneliner. Any other
     * position still updates selectedSection but leaves intent null, so nothing starts.
     */
    private void openSection(int position){
        selectedSection=position;

        Intent intent = null;

        if (position == 0) {
            intent = new Intent(getApplicationContext(), medieval_t_main.class);

        }
        else if (position == 1) {
            intent = new Intent(getApplicationContext(), medieval_main.class);

        }
        else if (position == 2) {
            intent = new Intent(getApplicationContext(), med_his_oneliner_main.class);

        }
        if (intent != null){
            startActivity(intent);
        }
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so both paths reach the home screen the
     * same way.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Back always brings the home screen below to the front, which clears this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme);

        // Hide the status bar in fullscreen mode
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Custom action bar view with back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainerView = findViewById(R.id.frame_card_view);

        // Initialize AdManager
        adManager = new AdManager(this, adContainerView);


        // A Handler made here binds to the main thread's looper, so initConsent runs on that
        // thread only after the current onCreate work has returned.
        Handler handler = new Handler();
        handler.post(this :: initConsent);
        RecyclerView recyclerView= findViewById(R.id.rcvl);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position){
                // Example: with 3 icons, position 2 is the last one and 3 is odd, so that card
                // takes both columns and sits alone on a row under the first two.
                if (position==iconIds.length -1 && iconIds.length %2 != 0){
                    return 2 ;// Last item spans both columns when the count is odd
                }
                return 1 ;// One column for other items
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // If the lengths differ, the grid gets no adapter and stays empty, and only an error is
        // logged.
        if (titles.length == subtitles.length && titles.length == iconIds.length) {
            // Create the adapter and pass the title
            CardAdapter adapter = new CardAdapter(titles, iconIds, subtitles , position -> openSection(position)
            );
            recyclerView.setAdapter(adapter);

        }
        else {
            Log.e("RecyclerView", "Array lengths do not match.");

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_only_share, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy the banner ad to free up resources
        if (adManager != null) {
            adManager.destroyBanner();
        }
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Opens the address held in the PLS string resource in whichever app handles ACTION_VIEW
        // for it; returning true marks the item as consumed.
        if (id == R.id.PvcPolicy) {
            // Open PvC link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.PLS)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.share) {
            ShareHelper.shareApp(this); // Call the share method
            return true;
        }

        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The banner is loaded again on every resume and then resumed; onPause below pauses it.
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();// Ensure the ad is resumed
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pauseBanner();// Pause the ad for performance
        }
    }
}
