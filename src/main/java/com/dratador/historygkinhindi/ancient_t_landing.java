/*
 * Shows one theory page as heading and text rows and lets the reader save the whole page as a
 * bookmark. onCreate gets the page name and title through two overridable methods, builds the rows
 * from one resource array split into two columns, and keeps a flattened copy of the page as the
 * bookmark text. Subclasses change only those two methods, so they share the layout, ads and
 * bookmark storage. Each save rereads the stored list and appends, so saving the same page twice
 * stores two entries.
 */
package com.dratador.historygkinhindi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Theory page of the level tapped in ancient_t_level. Its rows come from the string-array named by
 * pageName(), alternating heading and text. The other sections' pages only name their own page.
 */
public class ancient_t_landing extends AppCompatActivity {

    private AdManager adManager;
    private String pageTitle;
    private String answer;

    /**
     * Both static indices are zero-based, so topic 0, level 0 gives "ancient_t_1_1".
     */
    protected String pageName() {
        return "ancient_t_" + (ancient_t_main.selectedPosition + 1) + "_" + (ancient_t_level.selectedLevel + 1);
    }

    protected String pageTitle() {
        return ancient_t_level.levelTitles[ancient_t_level.selectedLevel];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancient_t_level);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Kept in a field because saveBookmark uses it later as both title and question.
        pageTitle = pageTitle();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_toolbar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ((TextView) actionBar.getCustomView()).setText(pageTitle);
        }
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adManager = new AdManager(this, adContainerView);

        // Both calls read the same array at step 2, so headings[i] and texts[i] belong to one row.
        String[] headings = landingPage.column(this, pageName(), 0, 2);
        String[] texts = landingPage.column(this, pageName(), 1, 2);
        // The bookmark's answer holds the page's rows, heading and text, one a line.
        StringBuilder rows = new StringBuilder();
        // Stops at the shorter column, so a heading with no text after it is left out of the
        // bookmark.
        for (int i = 0; i < Math.min(headings.length, texts.length); i++) {
            rows.append(headings[i]).append('\n').append(texts[i]).append('\n');
        }
        // trim drops the newline after the last text.
        answer = rows.toString().trim();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TitleListAdapter(headings, texts));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bookmark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bookmark) {
            saveBookmark();
            Toast.makeText(this, "Bookmark saved!", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends this page to the list that t_b_Activity reads, in the same file, key and JSON form.
     */
    private void saveBookmark() {
        // Must match the file and key t_b_Activity reads, or saved pages never show in that list.
        SharedPreferences sharedPreferences = getSharedPreferences("theory_bookmarks", MODE_PRIVATE);
        Gson gson = new Gson();
        Type type = new TypeToken<List<Bookmark>>() {}.getType();
        // A missing key passes null to Gson, which returns null, hence the fallback below.
        List<Bookmark> bookmarks = gson.fromJson(sharedPreferences.getString("bookmarkList", null), type);
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }
        // The page title fills both title and question, and the flattened rows become the answer.
        bookmarks.add(new Bookmark(pageTitle, pageTitle, answer));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString("bookmarkList", gson.toJson(bookmarks)).apply();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) adManager.pauseBanner();
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) adManager.destroyBanner();
        super.onDestroy();
    }
}
