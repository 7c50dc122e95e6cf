/*
 * Lists the ten chapters of the titles array in a single column and opens the medieval_level
 * screen for the chapter tapped. A tap goes from ClickCountAdapter to openLevel, which stores the
 * position in the static selectedIndex before starting the next activity. The adapter is handed
 * the preferences file named medieval_main, which serves every row of this list. The options menu
 * adds a q_b item to the PvcPolicy and share items. The banner is loaded and resumed on resume,
 * paused on pause and stop, and destroyed on destroy.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class medieval_main extends AppCompatActivity {

    /**
     * The row order here is the position passed to openLevel, so reordering or inserting titles
     * shifts which index selectedIndex receives.
     */
    public  static  String[] titles = {  "1. राजपूत काल",
            "2. चोल साम्राज्य व अन्य",
            "3. दिल्ली सल्तनत",
            "4. विजयनगर व अन्य प्रांतीय राज्य",
            "5. भक्ति आंदोलन",
            "6. सूफी आंदोलन",
            "7. मुगल काल",
            "8. मराठा राज्य",
            "9. \u092f\u0942\u0930\u094b\u092a \u0935\u093e\u0938\u0940\u092f\u094b\u0902 \u0915\u093e \u0906\u0917\u092e\u0928",
            "10. विविध (मध्यकालीन भारत)"};

    /**
     * Index of the tapped chapter, 0 to 9 while titles has ten entries; it is static and written
     * before startActivity, so it is already set by the time medieval_level is started.
     */
    public static int selectedIndex =0;
    private AdManager adManager;

    private void openLevel(int position){
        selectedIndex=position;
        Intent intent = new Intent(getApplicationContext(), medieval_level.class);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Back always brings medieval_history_main below to the front, which clears this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), medieval_history_main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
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

        RecyclerView recyclerView = findViewById(R.id.rcvl);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // One preferences file serves this whole list, and it is given to the adapter along
            // with the titles.
            SharedPreferences sharedPreferences = getSharedPreferences("medieval_main", MODE_PRIVATE);

            // If the titles array is null or empty, the list stays empty and only an error is
            // logged.
            if (titles != null && titles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(titles, sharedPreferences);
                recyclerView.setAdapter(adapter);
                // The listener is attached after setAdapter, and each tap delivers the row
                // position; the third row, for example, gives 2.
                adapter.setItemClickListener(position -> openLevel(position));
            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_theme, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy runs, the reverse of the order used in
        // the section grid screen.
        if (adManager != null) {
            adManager.destroyBanner();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.PvcPolicy) {
            // Open PvC link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.PLS)));
            startActivity(intent);
            return true;
        }
        // q_b opens q_b_activity on top of this screen, while PvcPolicy and share behave as they
        // do in the section grid.
        if (id == R.id.q_b) {
            // Open Q&B activity
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);

            return true;
        }
        if (id == R.id.share) {
            ShareHelper.shareApp(this); // Call the share method
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Here the banner is loaded and resumed before super.onResume, on every return to this
        // screen.
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner(); // Ensure the ad is resumed
        }
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pauseBanner(); // Pause the ad for performance
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the banner again once the screen is fully hidden, after onPause has already
        // paused it; onResume loads it and resumes it when the screen returns.
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }
}
