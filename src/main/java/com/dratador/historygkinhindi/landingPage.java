/*
 * Shows a list of questions and answers handed over by another screen. onCreate sets a full-screen
 * window, a custom action bar and a banner. It reads two string-array extras from the starting
 * intent and gives them to OneLinerAdapter in a vertical list. column is a static helper that
 * takes every step-th entry of a named string-array resource. The options menu hides the bookmark
 * item, and the banner follows the lifecycle like the other screens.
 */
package com.dratador.historygkinhindi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class landingPage extends androidx.appcompat.app.AppCompatActivity {
    private AdManager adManager;

    /**
     * Items first, first + step, ... of the string-array resource with this name, or none when
     * there is no such array. The content files keep pairs and question sets this way.
     */
    public static String[] column(Context context, String arrayName, int first, int step) {
        // The array is found by name at run time; an id of 0 means no such resource, which gives
        // an empty result.
        int id = context.getResources().getIdentifier(arrayName, "array", context.getPackageName());
        String[] items = id != 0 ? context.getResources().getStringArray(id) : new String[0];
        // Ceiling division counts the indices first, first + step, … that are below the length.
        // Example: 7 items, first 1, step 2 gives (7 - 1 + 1) / 2 = 3, so indices 1, 3 and 5. When
        // first is past the end, the quotient is 0 or negative and Math.max makes it 0. step must
        // be at least 1, since 0 throws ArithmeticException, and first must not be negative.
        String[] column = new String[Math.max(0, (items.length - first + step - 1) / step)];
        for (int i = 0; i < column.length; i++) {
            column[i] = items[first + i * step];
        }
        return column;
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar =getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);

            actionBar.setCustomView(R.layout.menu_bg);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout bannerContainerHome=findViewById(R.id.banner_ad_view_container);
        adManager=new AdManager(this,bannerContainerHome);

        Intent intent = getIntent();
        // The arrays arrive in the "CustomQuestion" and "NewAnswer" extras
        String[] myList = intent.getStringArrayExtra("CustomQuestion");
        // getStringArrayExtra returns null for a missing key, so either array can reach the
        // adapter as null.
        String[] myAnswer = intent.getStringArrayExtra("NewAnswer");

        // Create an instance of OneLinerAdapter with the received arrays
        OneLinerAdapter adapter = new OneLinerAdapter(myList, myAnswer, landingPage.this);

        RecyclerView recyclerView=findViewById(R.id.main);
          // Without the RecyclerView the adapter is built but never attached.
          if (recyclerView !=null){
              recyclerView.setLayoutManager(new LinearLayoutManager(this));
              recyclerView.setAdapter(adapter);
          }
    }
    //Inflate the otpions menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.top_menu, menu);

        //Setting the "b_m" to invisible
        MenuItem bookmarkMenuItem=menu.findItem(R.id.bookmark_manager);
        // This is the only change to the shared top menu here, so the bookmark entry is hidden on
        // this screen.
        bookmarkMenuItem.setVisible(false);

        return true;
    }
    //implementing the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Handled items return true; any other id goes to the superclass.
        if (id == R.id.privacy_policy) {

            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_policy)));
            startActivity(intent);
            return true;
        } else if (id == R.id.share_icon) {
            ShareHelper.shareApp(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onResume(){
       // The banner is loaded and resumed before super.onResume; onPause and onStop both pause it.
       if (adManager !=null){
           adManager.loadBannerAd();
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
        // The banner is destroyed before the superclass tears the activity down.
        if (adManager !=null){
            adManager.destroyBanner();
        }
        super.onDestroy();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // This class does not override onBackPressed, so Up gets the default back behaviour.
        onBackPressed();
        return true;
    }


}
