/*
 * Shows the topic list for one section of the modern history material and opens a detail screen
 * when a topic is tapped. onCreate reads the section index from modern_t_main.currentLevel, picks
 * a matching SharedPreferences file and title array, and hands both to a ClickCountAdapter in a
 * RecyclerView. A tap stores the adapter's reported index in the static currentLevel before
 * starting modern_t_landing. A banner AdManager is created in onCreate and then loaded, paused or
 * destroyed from the lifecycle callbacks. The options menu opens a link, another activity or the
 * share helper.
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

public class modern_t_level extends AppCompatActivity {
    /**
     * Created once in onCreate with the banner container, so it is non-null in every later
     * callback of the same instance.
     */
    private AdManager bannerAds;
    /**
     * Static, so the index survives after this activity finishes and is shared by every instance
     * of this class.
     */
    public static int currentLevel=0;
    /**
     * Static and never cleared, so if no branch in onCreate matches, the titles from the previous
     * section shown stay in place.
     */
    public static String[] levelTitles;

    private void selectLevel(int level) {
        // Set before startActivity, so the field already holds the tapped index when the next
        // screen is created.
        currentLevel = level;
        Intent intent = new Intent(this, modern_t_landing.class);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button; returning true tells the
        // framework the navigation was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);
        // Hides the system status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows only the custom view, so the toolbar title comes from actionbar_title_layout
            // instead of the activity label.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_title_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        FrameLayout bannerContainer = findViewById(R.id.bannerAdModernL) ;

        bannerAds = new AdManager(this,bannerContainer);
        SharedPreferences sharedPref;
        // Fallback file, kept only when modern_t_main.currentLevel is outside 0 to 20.
        sharedPref = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        // Each section index n from 0 to 20 maps to the prefs file "modern_t_level_" plus n+1 and
        // its own title array. For example, index 3 selects "modern_t_level_4" and three titles,
        // so the list shows three rows.
        if (modern_t_main.currentLevel == 0) {
            sharedPref = getSharedPreferences("modern_t_level_1", Context.MODE_PRIVATE);
            levelTitles = new String[]{"उत्तरकालीन मुगल सम्राट",
                    "मुगलों से स्वत्रंत होने वाले राज्य एवं संस्थापक"};
        } else if (modern_t_main.currentLevel == 1) {
            sharedPref = getSharedPreferences("modern_t_level_2", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारत के यूरोपीय व्यापारिक कम्पनियों का आगमन ",
                    "यूरोपीय व्यापारिक कम्पनियां  एवं आगमन वर्ष"};
        } else if (modern_t_main.currentLevel == 2) {
            sharedPref = getSharedPreferences("modern_t_level_3", Context.MODE_PRIVATE);
            levelTitles = new String[]{"बंगाल पर अंग्रेजों का आधिपत्य",
                    "बंगाल के नवाब"};
        } else if (modern_t_main.currentLevel == 3) {
            sharedPref = getSharedPreferences("modern_t_level_4", Context.MODE_PRIVATE);
            levelTitles = new String[]{"अंग्रेजों के मैसूर से सम्बन्ध",
                    "आंग्ल मैसूर युद्ध",
                    "महत्वपूर्ण सन्धियाँ"};
        } else if (modern_t_main.currentLevel == 4) {
            sharedPref = getSharedPreferences("modern_t_level_5", Context.MODE_PRIVATE);
            levelTitles = new String[]{"सिक्ख एवं अंग्रेज"};
        } else if (modern_t_main.currentLevel == 5) {
            sharedPref = getSharedPreferences("modern_t_level_6", Context.MODE_PRIVATE);
            levelTitles = new String[]{"बंगाल के गवर्नर",
                    "कम्पनी के अधीन गवर्नर - जेनरल"};
        } else if (modern_t_main.currentLevel == 6) {
            sharedPref = getSharedPreferences("modern_t_level_7", Context.MODE_PRIVATE);
            levelTitles = new String[]{"अंग्रेजी शासन के विरुद्ध महत्वपूर्ण विद्रोह"};
        } else if (modern_t_main.currentLevel == 7) {
            sharedPref = getSharedPreferences("modern_t_level_8", Context.MODE_PRIVATE);
            levelTitles = new String[]{"1857 ई. की महान क्रांति","1857 की क्रांति के बारे के बारे में इतिहासकारों का मत","1857 ई. की महान क्रांति के प्रमुख केंद्र"};
        }  else if (modern_t_main.currentLevel == 8) {
            sharedPref = getSharedPreferences("modern_t_level_9", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारत का स्वतंत्रता-संघर्ष : महत्वपूर्ण तथ्य","1893 का वर्ष : एक परिवर्तन बिंदु","चंद्रशेखर आज़ाद (पंडित जी)"};
        }  else if (modern_t_main.currentLevel == 9) {
            sharedPref = getSharedPreferences("modern_t_level_10", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारतीय राष्ट्रीय आन्दोलन से सम्बन्धित महत्वपूर्ण संगठन एवं संस्थाएं"};
        }  else if  (modern_t_main.currentLevel == 10) {
            sharedPref = getSharedPreferences("modern_t_level_11", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारतीय राष्ट्रीय आन्दोलन से संबंधित महत्वपूर्ण आन्दोलन एवं घटनाएं"};
        }  else if  (modern_t_main.currentLevel == 11) {
            sharedPref = getSharedPreferences("modern_t_level_12", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारत के महान शहीद"};
        }  else if  (modern_t_main.currentLevel == 12) {
            sharedPref = getSharedPreferences("modern_t_level_13", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारतीय स्वतंत्रता-आन्दोलन के प्रमुख वचन एवं नारे"};
        }  else if  (modern_t_main.currentLevel == 13) {
            sharedPref = getSharedPreferences("modern_t_level_14", Context.MODE_PRIVATE);
            levelTitles = new String[]{"स्वतंत्रता-आंदोलन से संबंधित प्रकाशित पत्र, पत्रिकाएँ एवं पुस्तकें"};
        }else if  (modern_t_main.currentLevel == 14) {
            sharedPref = getSharedPreferences("modern_t_level_15", Context.MODE_PRIVATE);
            levelTitles = new String[]{"उपाधि, प्राप्तकर्ता एवं दाता"};
        }else if  (modern_t_main.currentLevel == 15) {
            sharedPref = getSharedPreferences("modern_t_level_16", Context.MODE_PRIVATE);
            levelTitles = new String[]{"कांग्रेस अधिवेशन : कब और कहाँ"};
        }else if  (modern_t_main.currentLevel == 16) {
            sharedPref = getSharedPreferences("modern_t_level_17", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारत की ऐतिहासिक लडाइयां"};
        }else if  (modern_t_main.currentLevel == 17) {
            sharedPref = getSharedPreferences("modern_t_level_18", Context.MODE_PRIVATE);
            levelTitles = new String[]{"प्रमुख राजवंश ,संस्थापक एवं राजधानी"};
        }else if  (modern_t_main.currentLevel == 18) {
            sharedPref = getSharedPreferences("modern_t_level_19", Context.MODE_PRIVATE);
            levelTitles = new String[]{"सामजिक सुधार अधिनियम"};
        }else if  (modern_t_main.currentLevel == 19) {
            sharedPref = getSharedPreferences("modern_t_level_20", Context.MODE_PRIVATE);
            levelTitles = new String[]{"ब्रिटिशकालीन आयोग/समितियां"};
        }else if  (modern_t_main.currentLevel == 20) {
            sharedPref = getSharedPreferences("modern_t_level_21", Context.MODE_PRIVATE);
            levelTitles = new String[]{"भारतीय प्रेस का विकास"};
        }
        // If the layout lacks this view, nothing is shown and only an error is logged.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // A null array is possible only when the first visit gets an index with no branch.
            // Such a visit logs an error and leaves the list empty.
            if (levelTitles != null && levelTitles.length > 0) {
                // The adapter gets the prefs file chosen above, so each section has its own file.
                ClickCountAdapter adapter = new ClickCountAdapter(levelTitles, sharedPref);
                recyclerView.setAdapter(adapter);
                // The method reference passes the adapter's int straight to selectLevel.
                adapter.setItemClickListener(this::selectLevel);
            } else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }
        } else {
            Log.e("RecyclerViewError", "RecyclerView is null. Check your layout.");
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the banner is released while the activity is still
        // alive.
        if (bannerAds != null) {
            bannerAds.destroyBanner(); // Clean up resources
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // This item opens the URL held in the privacy string resource in whatever app handles
        // ACTION_VIEW.
        if (id == R.id.more_apps_m) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy)));
            startActivity(intent);
        } else if(id == R.id.privacy_policy){
            intent = new Intent(this, t_b_Activity.class);
            startActivity(intent);
        }else if(id == R.id.rateus){
            // This item only calls ShareHelper.shareApp with this activity.
            ShareHelper.shareApp(this);
        }else {
            // Unmatched items, including the home button, go to the superclass. The three handled
            // items return true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner whenever the activity leaves the foreground. onStop pauses it again.
        if (bannerAds != null) {
            bannerAds.pauseBanner();
        }

    }


    @Override
    public void onResume() {
        if (bannerAds != null) {
            // A banner load is requested on every resume, not only the first, and the banner is
            // then resumed. Both run before super.onResume.
            bannerAds.loadBannerAd();
            bannerAds.resumeBanner();
        }

        super.onResume();

    }
    @Override
    protected void onStart() {
        // Only defers to the superclass.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerAds != null) {
            // The banner is paused here as well as in onPause, so it stays paused while the
            // activity is hidden.
            bannerAds.pauseBanner();
        }
    }



}
