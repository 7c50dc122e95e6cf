/*
 * Shows the topic list for one theory chapter and opens medieval_t_landing for the topic tapped.
 * onCreate reads the chapter index left in medieval_t_main.selectedIndex. An if-chain over 0 to 11
 * then picks a preferences file named medieval_t_level_ plus the index plus one, along with the
 * topic titles, which it stores in the static topics array. Both go to ClickCountAdapter, and a
 * tap reaches openLandingPage, which saves the position in the static selectedIndex before
 * starting the landing screen. Unlike the other two screens, back is not overridden, so the
 * toolbar arrow takes the default back path.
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

public class medieval_t_level extends AppCompatActivity {
    /**
     * Position of the tapped topic within topics, set just before medieval_t_landing starts; it is
     * static, so it outlasts this activity.
     */
    public static int selectedIndex=0;
    /**
     * Replaced on each onCreate by the chosen chapter's titles; it is public and static, so it
     * keeps the last chapter's list after this screen closes.
     */
    public static String[] topics;
    private AdManager adManager;

    /**
     * Worked example: in chapter 3, which has eleven topics, tapping the third row sets
     * selectedIndex to 2 before the landing screen starts.
     */
    private void openLandingPage(int position){
        selectedIndex= position;
        Intent intent = new Intent( this,  medieval_t_landing.class);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // There is no onBackPressed override here, so this is the default back action, which
        // finishes this activity and returns to the one beneath it.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainerView = findViewById(R.id.frame_card_view);

        adManager = new AdManager(this, adContainerView);

        // This fallback file is used only when the chapter index falls outside 0 to 11, because
        // every branch below replaces it.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // Pick the preferences file and topic titles for the chapter chosen in medieval_t_main
        int chapterIndex = medieval_t_main.selectedIndex;
        // Each branch pairs index n with the file medieval_t_level_(n+1); index 3, for example,
        // opens medieval_t_level_4 and lists eleven titles. An index with no branch leaves topics
        // holding whatever array an earlier visit stored, or null on the first visit.
        if (chapterIndex==0) {
            sharedPreferences = getSharedPreferences("medieval_t_level_1", MODE_PRIVATE);
            topics = new String[]{"भारत पर अरबों का आक्रमण"};
        } else if (chapterIndex == 1) {
            sharedPreferences = getSharedPreferences("medieval_t_level_2", MODE_PRIVATE);
            topics= new String[]{"\u092e\u0939\u092e\u0942\u0926 \u0917\u095b\u0928\u0940"};
        }
        else if (chapterIndex == 2) {
            sharedPreferences = getSharedPreferences("medieval_t_level_3", MODE_PRIVATE);
            topics= new String[]{"मुहम्मद गौरी"};
        }
        else if (chapterIndex == 3) {
            sharedPreferences = getSharedPreferences("medieval_t_level_4", MODE_PRIVATE);
            topics= new String[]{"गुलाम वंश", "मंगोल", "खिलजी वंश: 1290 से 1320 ई.",
                    "तुगलक वंश : 1320-1398 ई.", "सैय्यद वंश : 1414 से 1451 ई.",
                    "लोदी वंश: 1451 से 1526 ई.", "सलतनतकालीन शासन व्यवस्था :",
                    "मंत्री एवं उससे संबंधित विभाग", "विभाग बनाने वाला सुलतान",
                    "राजस्व (कर) व्यवस्था", "प्रसिद्ध स्थान"};
        }
        else if (chapterIndex == 4) {
            sharedPreferences = getSharedPreferences("medieval_t_level_5", MODE_PRIVATE);
            topics= new String[]{"विजयनगर साम्राज्य", "संगम वंश के प्रमुख शासक ",
                    "विजयनगर आने वाले प्रमुख विदेशी यात्री"};
        }
        else if (chapterIndex==5) {
            sharedPreferences = getSharedPreferences("medieval_t_level_6", MODE_PRIVATE);
            topics= new String[]{"बहमनी राज्य ", "बहमनी वंश के प्रमुख शासक"};
        }
        else if (chapterIndex==6) {
            sharedPreferences = getSharedPreferences("medieval_t_level_7", MODE_PRIVATE);
            topics= new String[]{"जौनपुर", "कश्मीर", "बंगाल", "मालवा",
                    "गुजरात", "\u092e\u0947\u0935\u093e\u095c", "खानदेश"};
        }
        else if (chapterIndex==7) {
            sharedPreferences = getSharedPreferences("medieval_t_level_8", MODE_PRIVATE);
            topics= new String[]{"सूफी आन्दोलन"};
        }
        else if (chapterIndex==8) {
            sharedPreferences = getSharedPreferences("medieval_t_level_9", MODE_PRIVATE);
            topics= new String[]{"भक्ति आन्दोलन", "भक्ति आंदोलन के संत"};
        }
        else if (chapterIndex==9) {
            sharedPreferences = getSharedPreferences("medieval_t_level_10", MODE_PRIVATE);
            topics= new String[]{ "मुगल साम्राज्य", "बाबर (1526-1530 ई.)", "हुमायूँ (1530-1556 ई.)",
                    "शेरशाह  ( 1540 -1545 ई.)", "अकबर (1556- 1605 ई.) ", "जहांगीर  ( 1605 - 1657) ई.",
                    "शाहजहाँ  (1627-1657 ई.)", "औरंगजेब ( 1658 -1707 ई.)" } ;
        }
        else if (chapterIndex==10) {
            sharedPreferences = getSharedPreferences("medieval_t_level_11", MODE_PRIVATE);
            topics = new String[]{"मुगल शासन व्यवस्था"};
        }
        else if (chapterIndex==11) {
            sharedPreferences = getSharedPreferences("medieval_t_level_12", MODE_PRIVATE);
            topics = new String[]{"मराठों का उत्कर्ष", "शिवाजी के उतराधिकारी ",
                    "महाराष्ट्र के प्रमुख संत", "अष्टपान", "शिवाजी के किले की सुरक्षा के लिए नियुक्त अधिकारी",
                    "अंग्रेज - मराठा संघर्ष के अंतर्गत होने वाली प्रमुख सन्धियाँ"};
        }

        RecyclerView recyclerView= findViewById(R.id.rcvl);

        if (recyclerView !=null){
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // When topics is null or empty, no adapter is set, and the screen shows an empty list
            // with only a logged error.
            if (topics !=null &&topics.length >0){
                // The adapter receives the preferences file chosen above for this chapter, so each
                // chapter passes a different file.
                ClickCountAdapter adapter =new ClickCountAdapter (topics,sharedPreferences);
                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(position -> {openLandingPage(position);});
            }
            else {
                Log.e("ListAdapterError", "itemTitle is null or empty.");
            }

        }
        else {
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
        // Destroys the banner before super.onDestroy, matching the chapter list screen.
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
        // Here q_b starts t_b_Activity, not the q_b_activity used by the chapter list.
        if (id == R.id.q_b) {
            // Open Q&B activity
            Intent intent = new Intent(this, t_b_Activity.class);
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
        // The banner is loaded and resumed before super.onResume on each return to this screen,
        // including a return from the landing screen.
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

        // Pauses the banner a second time when the screen is hidden, and onResume brings it back.
        if (adManager != null) {
            adManager.pauseBanner();
        }
    }
}
