/*
 * Shows one bookmarked question and its answer, taken from the "question" and "answer" extras that
 * t_b_Activity puts on its intent, under a toolbar with a custom title view and a banner ad. The
 * options menu offers an about link and app sharing, with its search item hidden. The banner is
 * loaded and resumed in onResume, paused in onPause and onStop, and destroyed in onDestroy.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class t_b_Detail extends AppCompatActivity {

    private AdManager adManager; // Declare AdManager

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.linear_layout_toolbar_id);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.actionbar_title_layout); // Set the custom layout
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
        adManager = new AdManager(this, adContainer);

        // Initialize TextViews
        TextView question = findViewById(R.id.text_view_Title);
        TextView answer = findViewById(R.id.TextViewAnswer);

        // Receive the data passed from the previous activity
        Intent myIntent = getIntent();
        // Both extras must be present; if either is missing, the two text views keep whatever text
        // the layout gives them.
        if (myIntent != null && myIntent.hasExtra("question") && myIntent.hasExtra("answer")) {
            // Extract the question and answer from the intent
            String received_question = myIntent.getStringExtra("question");
            String received_answer = myIntent.getStringExtra("answer");

            // Set the corresponding TextViews with the received data
            question.setText(received_question);
            answer.setText(received_answer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        // The share menu is the same one world_his_level inflates; here its search item is hidden
        // right after inflation.
        menu.findItem(R.id.action_search).setVisible(false);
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

        if (id == R.id.action_about) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The about item opens the URL held in the about_details string with whatever app
            // handles viewing it.
            browserIntent.setData(Uri.parse(getString(R.string.about_details)));
            startActivity(browserIntent);
            return true;
        } else if (id == R.id.action_Share) {
            // Sharing goes through ShareHelper with this activity as the context.
            ShareHelper.shareApp(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    public void onResume() {
        if (adManager != null) {
            // The banner is requested again on every resume, before super.onResume runs.
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to the previous screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adManager != null) adManager.pauseBanner();
    }
}
