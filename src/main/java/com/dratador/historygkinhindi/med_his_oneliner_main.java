/*
 * Lists medieval-history one-liner topics from the static titles array through ClickCountAdapter.
 * Click counts and check states are saved in the "med_his_oneliner_main" preferences file. A tap
 * reaches openItem through the adapter's listener. openItem stores the index in the static
 * selectedPosition and opens med_his_oneliner_landing, showing an interstitial first for every
 * third position. Back and Up return to medieval_history_main. The banner is loaded on resume,
 * paused on pause and stop, and destroyed on destroy.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class med_his_oneliner_main extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Setup full-screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.menu_bg);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainerView = findViewById(R.id.banner_ad_view_container);
        // The field is declared lower down and stays null until this line runs; the later null
        // checks depend on that.
        adManager = new AdManager(this, adContainerView);

        RecyclerView recyclerView = findViewById(R.id.main);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // ClickCountAdapter keys its stored values by position ("click_count_<i>",
            // "item_<i>"). Reordering or inserting titles would therefore attach saved counts and
            // checks to different topics.
            SharedPreferences prefs = getSharedPreferences("med_his_oneliner_main", Context.MODE_PRIVATE);

            // Verify that titles is not null and has elements
            if (titles != null && titles.length > 0) {
                ClickCountAdapter adapter = new ClickCountAdapter(titles, prefs); // Pass String[] to the adapter

                // The listener can be set after the adapter is attached, because the adapter reads
                // its listener field only when a click happens.
                recyclerView.setAdapter(adapter);

                // Handle item click
                adapter.setItemClickListener(position -> {
                    openItem(position);
                });
            } else {
                // Only an error is logged and the list stays empty.
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    /**
     * The index of each entry is its position everywhere: in the stored preference keys, in
     * selectedPosition and in the interstitial rule.
     */
    public static String[] titles= {"पूर्व मध्यकाल (650 ई०-1206 ई०) उत्तर भारत (राजपूत काल)",
            "पूर्व मध्यकाल (650 ई०-1206 ई०) दक्षिण भारत (चोल साम्राज्य व अन्य)",
            "सल्तनतकाल (1206 ई०-1526 ई०) \u00a0दिल्ली सल्तनत",
            "सल्तनत काल (1206 ई०-1526 ई०) विजयनगर व अन्य प्रांतीय राज्य",
            "15वीं-16वीं सदी के धार्मिक आंदोलन भक्ति आंदोलन",
            "15वीं-16वीं सदी के धार्मिक आंदोलन सूफी आंदोलन",
            "मुगल काल (1526 ई०-1857 ई०)",
            "मराठा राज्य (1674 ई०-1720 ई०) व मराठा राज्य-संघ (1720 ई०-1818 ई०)",
            "यूरोपीयों का आगमन",
            "विविध (मध्यकालीन भारत)"
    };
    private void openItem(int position) {
        // The Intent below carries no extras; the chosen index is kept only in this static field.
        selectedPosition = position;

        // Intent to move to the med_his_oneliner_landing activity
        Intent showResults = new Intent(getApplicationContext(), med_his_oneliner_landing.class);

        // Show an interstitial ad for every third item position
        if (selectedPosition % 3 == 0 && adManager != null) {
            // Positions 0, 3, 6 and 9 of the ten titles go through the interstitial. Other
            // positions, or a null adManager, start the screen at once.
            adManager.showInterstitialThen(showResults);
        } else {
            startActivity(showResults); // Start activity directly if no ad
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share_icon) {
            ShareHelper.shareApp(this);
            return true;
        } else if (id==R.id.bookmark_manager){
            // The bookmark item opens o_b_Activity and then falls through to return true.
            Intent intent=new Intent(getApplicationContext(),o_b_Activity.class);
            startActivity(intent);
        }else if (id==R.id.privacy_policy){

            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_policy)));
            startActivity(intent);
            return true;
        } else {
            // Ids not handled here go to the superclass.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Start the medieval history activity and finish this one
        Intent intent = new Intent(getApplicationContext(), medieval_history_main.class);
        // CLEAR_TOP removes any activities above an existing medieval_history_main in the task.
        // SINGLE_TOP hands that instance the intent instead of creating a new one.
        // super.onBackPressed then finishes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }


    private AdManager adManager;
    /**
     * Static, so the last tapped index lasts as long as the process and is shared by every
     * instance of this screen.
     */
    public static int selectedPosition;
    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    public void onResume(){
        if (adManager !=null){
            adManager.loadBannerAd();
            // The banner is loaded on every resume, before super.onResume runs.
            adManager.resumeBanner();
        }
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (adManager !=null){
            adManager.pauseBanner();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (adManager !=null){
            adManager.pauseBanner();
        }
    }
    @Override
    protected void onDestroy() {
        if (adManager !=null){
            // The banner is destroyed before the superclass tears the activity down.
            adManager.destroyBanner();
        }
        super.onDestroy();
    }
}
