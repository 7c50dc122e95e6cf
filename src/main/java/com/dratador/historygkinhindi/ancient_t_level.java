/*
 * Shows the list of sub-topic titles for the topic chosen on the previous screen, with a banner ad
 * and an options menu. onCreate reads the static ancient_t_main.selectedPosition to pick a title
 * array and a matching SharedPreferences file, then hands both to a ClickCountAdapter on a
 * RecyclerView. Tapping a row stores its position in the static selectedLevel and starts
 * ancient_t_landing. The lifecycle callbacks pass each pause, resume and destroy step on to the
 * banner held by AdManager.
 */
package com.dratador.historygkinhindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ancient_t_level extends AppCompatActivity {

    /**
     * Created in onCreate and null-checked in each lifecycle callback that uses it.
     */
    private AdManager bannerAd;
    /**
     * Position of the last tapped row. It is public static so other classes can read it, because
     * the Intent that starts the next screen carries no extras.
     */
    public static int selectedLevel;
    /**
     * Being static, this is reassigned only when selectedPosition matches one of the branches 0 to
     * 22 in onCreate. Otherwise it keeps the array from an earlier creation, or stays null if it
     * was never set.
     */
    public static String[] levelTitles;
    /**
     * Click callback handed to the adapter; position is a 0-based index into levelTitles. It is
     * stored before startActivity so the value is already in place when the landing screen is
     * created.
     */
    private void openLanding(final int position) {
        selectedLevel = position;
            Intent intent = new Intent(this, ancient_t_landing.class);
            startActivity(intent);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar's up arrow as a back press and returns true to mark the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancient_t_level);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so the
            // default title gives way to the custom view. The call after the next one then adds
            // home-as-up back.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_toolbar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The banner is only bound to its container here; loading happens in onResume.
        bannerAd = new AdManager(this, adContainerView);

        // Fallback file, used only if selectedPosition matches no branch below.
        SharedPreferences sharedPref = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        // Each topic position n selects its own title array and the preferences file
        // ancient_t_level_(n+1), so what the adapter stores for one topic stays apart from the
        // others. For example, position 13 yields six titles and ancient_t_level_14.
        if (ancient_t_main.selectedPosition == 0) {
            levelTitles = new String[]{"प्राचीन भारतीय इतिहास", "धर्मग्रंथ एवं ऐतिहासिक ग्रंथ से मिलने वाली महत्वपूर्ण जानकारी", "ईसा पूर्व एवं ईसवी", "ऋग्वेद", "यजुर्वेद", "सामवेद", "अथर्ववेद", "विदेशो यात्रियों  से मिलने वाली प्रमुख जानकारी", "पुरातत्व सम्बन्धी साक्ष्य से मिलने वाली जानकारी ", "महत्वपूर्ण अभिलेख",};
            sharedPref = getSharedPreferences("ancient_t_level_1", Context.MODE_PRIVATE);
        }
        else if (ancient_t_main.selectedPosition == 1) {
            levelTitles = new String[]{"प्रागैतिहासिक काल ", "संस्कृति बर्तन"};
            sharedPref = getSharedPreferences("ancient_t_level_2", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 2) {
            levelTitles = new String[]{"सिन्धु सभ्यता", "सैन्धव सभ्यता के प्रमुख स्थल : नदी, उत्खननकर्ता एवं वर्तमान स्थिति"};
            sharedPref = getSharedPreferences("ancient_t_level_3", Context.MODE_PRIVATE);

        } else if (ancient_t_main.selectedPosition == 3) {
            levelTitles = new String[]{"वैदिक सभ्यता", "ऋग्वैदिककालीन नदियाँ ", "ऋग्वैदिककालीन देवता"};
            sharedPref = getSharedPreferences("ancient_t_level_4", Context.MODE_PRIVATE);

        } else if (ancient_t_main.selectedPosition == 4) {
            levelTitles = new String[]{"महाजनपदों का उदय"};
            sharedPref = getSharedPreferences("ancient_t_level_5", Context.MODE_PRIVATE);

        } else if (ancient_t_main.selectedPosition == 5) {
            levelTitles = new String[]{"जैन धर्म ", "प्रमुख जैन तीर्थकर और उनके प्रतीक चिन्ह", "जैन संगीतिया"};
            sharedPref = getSharedPreferences("ancient_t_level_6", Context.MODE_PRIVATE);

        } else if (ancient_t_main.selectedPosition == 6) {
            levelTitles = new String[]{"बौद्ध धर्म", "बौद्ध सभाएँ"};
            sharedPref = getSharedPreferences("ancient_t_level_7", Context.MODE_PRIVATE);

        } else if (ancient_t_main.selectedPosition == 7) {
            levelTitles = new String[]{"शैव धर्म"};
            sharedPref = getSharedPreferences("ancient_t_level_8", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 8) {
            levelTitles = new String[]{"वैष्णव धर्म", "प्रमुख सम्प्रदाय मत एवं आचार्य", "प्रमुख सम्प्रदाय संस्थापक एवं पुस्तक"};
            sharedPref = getSharedPreferences("ancient_t_level_9", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 9) {
            levelTitles = new String[]{"इस्लाम धर्म"};
            sharedPref = getSharedPreferences("ancient_t_level_10", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 10) {
            levelTitles = new String[]{"इसाई धर्म"};
            sharedPref = getSharedPreferences("ancient_t_level_11", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 11) {
            levelTitles = new String[]{"मगध राज्य का उत्कर्ष"};
            sharedPref = getSharedPreferences("ancient_t_level_12", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 12) {
            levelTitles = new String[]{"सिकन्दर"};
            sharedPref = getSharedPreferences("ancient_t_level_13", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 13) {
            levelTitles = new String[]{"मौर्य साम्राज्य", "बिंदुसार", "अशोक", "प्रशासनिक समिति एवं उसके कार्य", "अर्थशास्त्र में वर्णित तीर्थ", "सैन्य समिति एवं उनके कार्य"};
            sharedPref = getSharedPreferences("ancient_t_level_14", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 14) {
            levelTitles = new String[]{"ब्राह्मण साम्राज्य"};
            sharedPref = getSharedPreferences("ancient_t_level_15", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 15) {
            levelTitles = new String[]{"भारत के यवन राज्य"};
            sharedPref = getSharedPreferences("ancient_t_level_16", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 16) {
            levelTitles = new String[]{"शक"};
            sharedPref = getSharedPreferences("ancient_t_level_17", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 17) {
            levelTitles = new String[]{"कुषाण"};
            sharedPref = getSharedPreferences("ancient_t_level_18", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 18) {
            levelTitles = new String[]{"गुप्त साम्राज्य", "गुप्तकालीन प्रसिद्ध मंदिर"};
            sharedPref = getSharedPreferences("ancient_t_level_19", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 19) {
            levelTitles = new String[]{"पुष्यभूति वंश या वर्ध्दन वंश"};
            sharedPref = getSharedPreferences("ancient_t_level_20", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 20) {
            levelTitles = new String[]{"पल्लव वंश", "राष्ट्रकूट ", "चालुक्य वंश (कल्याणी)", "चालुक्य वंश (वातापी)", "चालुक्य वंश (बेंगी)", "चोल", "यादव वंश ", "होयसल वंश", "कदम्ब वंश", " गंगवंश", "काकतीय वंश", "चोल काल में भूमि के प्रकार", "उत्तरमेरुर अभिलेख के अनुसार सभा की सदस्यता"};
            sharedPref = getSharedPreferences("ancient_t_level_21", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 21) {
            levelTitles = new String[]{"पालवंश", "सेनवंश", "कश्मीर के राजवंश", "कामरूप का वर्मन वंश"};
            sharedPref = getSharedPreferences("ancient_t_level_22", Context.MODE_PRIVATE);
        } else if (ancient_t_main.selectedPosition == 22) {
            levelTitles = new String[]{"गुर्जर प्रतिहार वंश ", "गहड्बाल (राठौर) राजवंश", "चाहमान या चौहान वंश", "परमार वंश", "चन्देल वंश", "सोलंकी वंश अथवा गुजरात के चालुक्य शासक", "कलचूरि- चेदि राजवंश", "सिसोदिया वंश"};
            sharedPref = getSharedPreferences("ancient_t_level_23", Context.MODE_PRIVATE);
        }
        final ClickCountAdapter adapter;
        final RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        // If the layout lacks the list, the screen still opens and only an error is logged.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Check that the titles are not null or empty before passing them to the adapter
            if (levelTitles != null && levelTitles.length > 0) {
                // The adapter receives this topic's titles together with this topic's preferences
                // file.
                adapter = new ClickCountAdapter(levelTitles, sharedPref);
                mRecyclerView.setAdapter(adapter);

                // Set the item click listener
                adapter.setItemClickListener(this::openLanding);
            } else {
                // The list is left without an adapter, so it shows nothing.
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        final MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated menu visible.
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the superclass tears down the activity.
        if (bannerAd != null) {
            bannerAd.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        Intent intent;
        final int id = item.getItemId();

        // Share is handled and returns at once. Rate-us and terms only build an intent and fall
        // through to the single startActivity below. Any other id goes to the superclass.
        if (id == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        } else if (id == R.id.rate_us) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the store URI from a string resource in whichever app handles ACTION_VIEW.
            intent.setData(Uri.parse(getString(R.string.play_store_uri)));
        } else if(id == R.id.terms) {
            intent = new Intent(this, t_b_Activity.class);
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused here and again in onStop; both calls are guarded by the same null
        // check.
        if (bannerAd != null) {
            bannerAd.pauseBanner();
        }
    }

    @Override
    public void onResume() {
        if (bannerAd != null) {
            // A banner is loaded on every resume, before super.onResume, and then resumed.
            bannerAd.loadBannerAd();
            bannerAd.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Adds nothing beyond the superclass behaviour.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the banner a second time when the activity is no longer visible.
        if (bannerAd != null) {
            bannerAd.pauseBanner();
        }
    }
}
