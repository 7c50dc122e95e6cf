/*
 * Lists 23 topic titles through a ClickCountAdapter, which is given this screen's own preferences
 * file. A tap stores the position in a static field and opens ancient_t_level, behind an
 * interstitial when one is cached. Lifecycle callbacks reload ads on resume and pause or destroy
 * the banner. Both the toolbar's up button and back go to ancient_history_main.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ancient_t_main extends AppCompatActivity {
    /**
     * Public and static, so the chosen topic index can be read without an Intent extra. It is
     * written just before ancient_t_level is launched.
     */
    public static int selectedPosition;
    /**
     * The entry order defines the positions passed to openLevel and stored in selectedPosition.
     */
    public static String[] titles={
            "1. प्राचीन भारतीय इतिहास",
            "2. प्रागैतिहासिक काल ",
            "3. सिन्धु सभ्यता",
           "4. वैदिक सभ्यता",
            "5. महाजनपदों का उदय",
            "6. जैन धर्म ",
            "7. बौद्ध धर्म",
            "8. शैव धर्म",
           "9. वैष्णव धर्म",
            "10. इस्लाम धर्म",
            "11. ईसाई धर्म",
            "12. मगध राज्य का उत्कर्ष",
            "13. सिकन्दर",
            "14. मौर्य साम्राज्य",
            "15. ब्राह्मण साम्राज्य",
    "16. भारत के यवन राज्य",
            "17. शक",
            "18. कुषाण",
           "19. गुप्त साम्राज्य ",
            "20. पुष्यभूति वंश या वर्ध्दन वंश",
            "21. दक्षिण भारत के प्रमुख राजवंश",
            "22. सीमावर्ती  राजवंशों का अभ्युदय",
            "23. राजपूत राजवंशो की उत्पति"};

    private AdManager adManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_m);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows only the custom view, so the default title is not drawn.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout bannerContainer = findViewById(R.id.banner_container);

        // Initialize AdManager
        adManager = new AdManager(this, bannerContainer);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Uses a preferences file named after this activity, separate from other screens.
            SharedPreferences sharedPref = getSharedPreferences("ancient_t_main", Context.MODE_PRIVATE);

            if (titles != null && titles.length > 0) {
                // Pass titles and sharedPreferences to the adapter
                ClickCountAdapter adapter = new ClickCountAdapter(titles, sharedPref);
                recyclerView.setAdapter(adapter);

                // The adapter reports the tapped position, which openLevel receives.
                adapter.setItemClickListener(this::openLevel);
            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    private void openLevel(int position) {
        selectedPosition = position;
        Intent intent = new Intent(ancient_t_main.this, ancient_t_level.class);
        if (adManager != null) {
            // Navigation happens from the ad callbacks or at once, depending on whether an
            // interstitial is cached.
            adManager.showInterstitialThen(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.rate_us) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rate_us_url)));
        } else if (id == R.id.duplicate_questions) {
            // The duplicate_questions menu item opens t_b_Activity.
            intent = new Intent(ancient_t_main.this, t_b_Activity.class);
        } else if (id == R.id.action_share) {
            // Sharing is fully handled by the helper, so no Intent is started here.
            ShareHelper.shareApp(ancient_t_main.this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button goes through the back override below, not through the parent-activity
        // mechanism.
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        if (adManager != null) {
            // Harmless on every resume: it returns early when an ad is cached or a request is
            // pending.
            adManager.loadInterstitial();
            // Requests a new banner ad on each resume, in addition to the load after SDK init.
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adManager != null) {
            // Pauses again on stop. The banner is resumed only in onResume.
            adManager.pauseBanner();
        }
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) {
            // The banner is destroyed before the activity's own teardown.
            adManager.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the next lines then bring ancient_history_main to the
        // front, reusing its existing instance if it is already in the task.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), ancient_history_main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
