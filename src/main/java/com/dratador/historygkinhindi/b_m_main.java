/*
 * Menu screen showing three section cards (theory, quiz, one-liners) in a two-column grid, where
 * an odd last card spans both columns. A tap stores the position and opens the matching activity
 * directly, with no interstitial. onCreate also creates an AdManager, which handles the banner,
 * and posts a consent request. Back always brings the home activity to the front.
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

public class b_m_main extends AppCompatActivity {
    /**
     * Parallel to labels and subtitles: the same index describes one card, and position 0, 1 or 2
     * selects the target in openSection.
     */
    public static int[] iconIds = {R.mipmap.theory_of_history, R.mipmap.b_quiz, R.mipmap.b_one_liners_shorts} ;

    public static String[] labels={
             "Theory", "Quiz", "Oneliner"
    };
    /**
     * The blank entries only satisfy the length checks and CardAdapter's count; the card layout
     * never shows them.
     */
    public static String[] subtitles={
           " ", " ", " "
    };
    public static int selectedPosition;
    private AdManager adManager;

    private void showStartupPopup() {
        // A new helper is created each time and immediately asked to request consent.
        ConsentHelper consentHelper = new ConsentHelper(this);
        consentHelper.requestConsent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_m);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout bannerContainer = findViewById(R.id.banner_container);

        // Initialize AdManager (it will load banner + interstitial automatically)
        adManager = new AdManager(this, bannerContainer);

        // Show popup shortly after UI setup (non-blocking)
        new Handler().post(this::showStartupPopup);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 icons, position 2 spans both columns: positions 0 and 1 share the first
                // row, and card 2 fills the second. With an even count, every card takes one
                // column.
                if (position == iconIds.length - 1 && iconIds.length % 2 != 0) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // If the lengths differ, the method returns before setting an adapter, leaving the grid
        // empty.
        if (labels.length != subtitles.length || labels.length != iconIds.length) {
            Log.e("RecyclerView", "Array lengths do not match.");
            return;
        }

        CardAdapter adapter = new CardAdapter(labels, iconIds, subtitles, this::openSection);
        recyclerView.setAdapter(adapter);
    }

    private void openSection(int position) {
        // Stored statically before launch, like the other menu screens do.
        selectedPosition = position;
        Intent intent;

        switch (position) {
            case 0:
                intent = new Intent(getApplicationContext(), t_b_Activity.class);
                break;
            case 1:
                intent = new Intent(getApplicationContext(), q_b_activity.class);
                break;
            case 2:
                intent = new Intent(getApplicationContext(), o_b_Activity.class);
                break;
            // Positions outside 0 to 2 start nothing.
            default:
                return;
        }
        // Starts directly, even though AdManager may hold a cached interstitial.
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses a menu without the duplicate_questions item, which is why only rate and share are
        // handled below.
        getMenuInflater().inflate(R.menu.menu_back_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.rate_us) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rate_us_url)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {
            ShareHelper.shareApp(b_m_main.this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike ancient_t_main, resume only reloads the banner; the interstitial is loaded once,
        // after SDK init.
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }

    @Override
    protected void onDestroy() {
        // Here the banner is destroyed after super.onDestroy, the reverse of the order in
        // ancient_t_main.
        super.onDestroy();
        if (adManager != null) {
            adManager.destroyBanner();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to home. The default back handling is not called; bringing home
        // below to the front clears this activity.
        Intent intent = new Intent(getApplicationContext(), home.class);
        // CLEAR_TOP clears the activities above an existing home instance, including this one, and
        // SINGLE_TOP reuses that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
