/*
 * Main menu screen. onCreate sets a full-screen window, a custom action bar and a banner, and
 * defers the consent request to a later turn of the main thread's message loop. It then fills a
 * two-column grid from the parallel static arrays menuTitles, menuIcons and menuSubtitles. Tapping
 * a card stores its index in selectedSection and opens one of five section screens. Back and Up
 * show an exit dialog instead of leaving. The banner follows the lifecycle: it is loaded and
 * resumed in onResume, paused in onPause and destroyed in onDestroy.
 */
package com.dratador.historygkinhindi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class home extends androidx.appcompat.app.AppCompatActivity {
    Dialog dialog;
    /**
     * The order must match menuTitles and the branches in openSection, because the card index
     * alone picks the screen to open.
     */
    public static int[] menuIcons = {R.mipmap.ic_ancient,
            R.mipmap.ic_middle,
            R.mipmap.ic_modern,
            R.mipmap.ic_world,
            R.mipmap.ic_bookmark
            };
    public static String[] menuTitles = {"प्राचीन इतिहास",
            "मध्यकालीन इतिहास",
            "आधुनिक इतिहास",
            "विश्व इतिहास",
            "बुकमार्क"
          };
    /**
     * All three arrays must have the same length, or the grid gets no adapter.
     */
    public static String[] menuSubtitles = {" ", " ", " ", " ", ""};
    private AdManager bannerAds;

    /**
     * Static, so it keeps the last chosen card index for as long as the process lives, and other
     * classes can read it without an intent extra.
     */
    public static int selectedSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog = new Dialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar =getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.menu_bg);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout bannerContainerHome=findViewById(R.id.banner_ad_view_container);
        bannerAds=new AdManager(this,bannerContainerHome);
        // Posted rather than called directly, so the consent request starts after onCreate has
        // returned.
        new Handler().post(this::showConsentForm);

        RecyclerView recyclerView = findViewById(R.id.main);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 5 icons, 5 % 2 is 1, so index 4 (the bookmark card) takes both columns,
                // giving rows of 2, 2 and 1 wide.
                if (position == menuIcons.length - 1 && menuIcons.length % 2 != 0) {
                    return 2; // Occupy two columns for the last item if the total is odd
                } else {
                    return 1; // Default span size for other items
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Check if the arrays have the same length
        if (menuTitles.length == menuSubtitles.length && menuSubtitles.length == menuIcons.length) {
            // Set up the adapter
            CardAdapter cardAdapter = new CardAdapter(menuTitles, menuIcons, menuSubtitles, position -> openSection(position));
            recyclerView.setAdapter(cardAdapter);
        } else {
            // On a mismatch the grid stays empty and only this error is logged.
            Log.e("RecyclerView", "Array lengths do not match.");
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAds != null) bannerAds.pauseBanner();
    }
    /**
     * Indices 0 to 4 follow the order of menuTitles. Any other index returns without starting
     * anything, but selectedSection has already been overwritten.
     */
    private void openSection(int position) {
        selectedSection = position;
        Intent intent;

        if (position == 0) {
            intent = new Intent(getApplicationContext(), ancient_history_main.class);
        } else if (position == 1) {
            intent = new Intent(getApplicationContext(), medieval_history_main.class);
        } else if (position == 2) {
            intent = new Intent(getApplicationContext(), modern_history_main.class);
        } else if (position == 3) {
            intent = new Intent(getApplicationContext(), world_history_main.class);
        }
        else if (position == 4) {
            // Card 4 opens the same screen as the bookmark_manager menu item.
            intent = new Intent(getApplicationContext(), b_m_main.class);
        }  else {
            return;
        }

        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.privacy_policy) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The privacy-policy string resource is parsed as a URI and opened with ACTION_VIEW by
            // whatever app handles it.
            intent.setData(Uri.parse(getString(R.string.privacy_policy)));
            startActivity(intent);
        } else if (id == R.id.bookmark_manager) {
            intent = new Intent(getApplicationContext(), b_m_main.class);
            startActivity(intent);
        } else if (id == R.id.share_icon) {
            ShareHelper.shareApp(this);
            return true;
        } else {
            // Ids not handled here go to the superclass; the handled branches fall through to
            // return true.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up reuses the back handling, so it also shows the exit dialog.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only opens the dialog. The single Dialog
        // from onCreate is reused: its content is set again and its listeners reattached on every
        // press.
        dialog.setContentView(R.layout.exit_dialog);
        TextView exitTextView = dialog.findViewById(R.id.exit_button);
        TextView webtextView= dialog.findViewById(R.id.web_button);
        // A transparent window background leaves only the layout's own drawing visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitTextView.setOnClickListener(this::exitApp);

        webtextView.setOnClickListener(this::openWebLink);

        dialog.show();
    }
    private void exitApp(View view) {
            dialog.dismiss();
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            androidx.core.app.ActivityCompat.finishAffinity(this);
        }
    private void openWebLink(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The web button opens the same privacy-policy URI as the menu item.
            intent.setData(Uri.parse(getString(R.string.privacy_policy)));
            startActivity(intent);
            dialog.dismiss();
        }


    private void showConsentForm() {
        ConsentHelper consentHelper = new ConsentHelper(this);
        consentHelper.requestConsent();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAds != null) {
            // The banner is loaded on every resume, not only the first, so returning from a
            // section requests it again.
            bannerAds.loadBannerAd();
            bannerAds.resumeBanner();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAds != null) bannerAds.destroyBanner();
    }

}
