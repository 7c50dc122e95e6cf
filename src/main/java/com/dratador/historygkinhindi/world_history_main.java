/*
 * Entry screen for world history: a two-column grid of three cards (Theory, Quiz, Oneliner) that
 * open world_t_main, world_his_main or world_history_oneliner. Three parallel static arrays give
 * each card its label, icon and subtitle by position. They are handed to CardAdapter only when
 * their lengths agree. A consent request is posted to run after onCreate, and back returns to
 * home.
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

public class world_history_main extends AppCompatActivity {
	/**
	 * Set in openCategory to the position of the card that was opened.
	 */
	public static int selectedIndex;
	private AdManager adManager;


	// Icon resources for each section card
	public static int[] sectionIcons = new int[]{
		R.mipmap.theory_of_history,
		R.mipmap.quiz,
		R.mipmap.baseline_list_24
	};

	public static String[] sectionLabels = new String[]{"Theory", "Quiz", "Oneliner"};
    public static String[] sectionSubtitles = new String[]{" ", " ", " "};

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Toolbar toolbar = findViewById(R.id.linear_layout_toolbar_id);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			supportActionBar.setCustomView(R.layout.actionbar_title_layout);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
		adManager = new AdManager(this, adContainer);

		// Posting to the main thread defers the consent request until the rest of onCreate has
		// finished.
		new Handler().post(this::runStartupTask);

		
		RecyclerView recyclerView = findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Check if the current position is the last item
				if (position == sectionIcons.length-1 && sectionIcons.length % 2 != 0) {
					return 2; // Make the last item span 2 columns if the total number of items is odd
				} else {
					return 1; // All other items span 1 column
				}
			}
		});

        recyclerView.setLayoutManager(gridLayoutManager);

		// On a length mismatch no adapter is set, so the grid stays empty and only the log entry
		// records why.
		if (sectionLabels.length != sectionSubtitles.length || 
			sectionSubtitles.length != sectionIcons.length) {
			Log.e("RecyclerView", "Array lengths do not match.");
		} else {
            // Card taps come back as positions to openCategory.
            CardAdapter cardAdapter = new CardAdapter(sectionLabels, sectionIcons, sectionSubtitles, this::openCategory);
			recyclerView.setAdapter(cardAdapter);
		}
		
	}
	
	private void runStartupTask() {
		ConsentHelper consentHelper = new ConsentHelper(this);
		consentHelper.requestConsent();
	}

	private void openCategory(int position) {
		selectedIndex = position;
		Intent intent;
		if (position == 0) {
			intent = new Intent(getApplicationContext(), world_t_main.class);
		} else if (position == 1) {
			intent = new Intent(getApplicationContext(), world_his_main.class);
		} else if (position == 2) {
			intent = new Intent(getApplicationContext(), world_history_oneliner.class);
		} else {
			return;
		}
		startActivity(intent);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
	
    /**
     * super is not called. home below is brought to the front, which clears this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses items_menu rather than share; only the about and share items are handled below.
		getMenuInflater().inflate(R.menu.items_menu, menu);	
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

		if (id == R.id.action_about) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse(getString(R.string.about_details)));
			startActivity(browserIntent);
			return true;
		}       
		else if (id == R.id.action_Share) {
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
    protected void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }
}
