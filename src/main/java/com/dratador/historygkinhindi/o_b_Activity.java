/*
 * Lists saved bookmarks read from the SharedPreferences file named by R.string.prefs_name, under
 * the key "bookmarks", where each "title::description" entry is split into a two-element array.
 * loadBookmarks refills the single bookmarks list in place, and BookmarkAdapter holds that same
 * list, so each reload followed by notifyDataSetChanged refreshes the rows. When the adapter's
 * callback fires, showDeleteConfirm asks first. confirmDelete then removes the entry from prefs,
 * reloads, and, if nothing is left, shows a dialog whose only button closes the screen. onResume
 * reloads from prefs each time and resumes the AdManager banner, which is paused in onPause and
 * destroyed in onDestroy.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class o_b_Activity extends AppCompatActivity {
    private SharedPreferences prefs;

    /**
     * String[2] arrays holding {title, description}, rebuilt by loadBookmarks.
     */
    private List<String[]> bookmarks;

    private BookmarkAdapter adapter;
    private AdManager adManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        getWindow().setFlags(WindowManager.LayoutParams.
                FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.ad_container);
        adManager = new AdManager(this, adContainer);

        // The file comes from a string resource, so the entries shown are whatever other code
        // wrote to that file under "bookmarks".
        prefs = getSharedPreferences(getString(R.string.prefs_name), MODE_PRIVATE);

        // Created once and never reassigned; loadBookmarks and the adapter both work on this same
        // instance.
        bookmarks = new ArrayList<>();

        // Must run before the empty check.
        loadBookmarks(); // Load data first

        // finish() only schedules closing, and the rest of onCreate still runs, so the adapter and
        // RecyclerView are set up even when the list is empty.
        if (bookmarks.isEmpty()) {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The callback's position is only passed along to showDeleteConfirm. Deletion matches the
        // stored string rebuilt from title and description.
        adapter = new BookmarkAdapter(bookmarks, (title, desc, position) -> {
            showDeleteConfirm(title, desc, position);
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        if(recyclerView != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }

    }
    
    /**
     * Rows follow the iteration order of the set returned by getStringSet. Clearing first means
     * repeated calls never duplicate rows.
     */
    private void loadBookmarks() {
        try {
            Set<String> bookmarksSet = prefs.getStringSet("bookmarks", new LinkedHashSet<>());
            bookmarks.clear();
            
            for (String bookmark : bookmarksSet) {
                // "A::B" gives {"A","B"} and is kept, and "::B" gives {"","B"} and is kept too.
                // "A::B::C" gives three parts, and "A::" gives {"A"} because split drops trailing
                // empty strings, so both are logged and skipped.
                String[] parts = bookmark.split("::");
                if (parts.length == 2) {
                    // The split array itself becomes the row, as {title, description}.
                    bookmarks.add(parts); // Use 'parts' directly
                } else {
                    Log.w("o_b_Activity", "Invalid bookmark format: " + bookmark);
                }
            }
            
        } catch (Exception e) {
            // On an exception the list keeps whatever was added before it was thrown.
            Log.e("o_b_Activity", "Error loading bookmarks", e);
        }
    }
    
    /**
     * Copies the stored set before removing, as getStringSet's result must not be modified in
     * place. It then rebuilds the list from prefs and refreshes the whole adapter, since positions
     * after the removed row shift.
     */
    private void removeBookmark(String title, String description) {
        try {
            Set<String> bookmarksSet = new LinkedHashSet<>(
                prefs.getStringSet("bookmarks", new LinkedHashSet<>())
            );
            
            bookmarksSet.remove(title + "::" + description);
            prefs.edit()
                .putStringSet("bookmarks", bookmarksSet)
                .apply();
            
            loadBookmarks();
            adapter.notifyDataSetChanged();
            
        } catch (Exception e) {
            Log.e("o_b_Activity", "Error removing bookmark", e);
        }
    }
    
    /**
     * Does nothing while bookmarks remain. Otherwise it reuses reset_dialog with the negative
     * button hidden and the positive button relabelled, and that button both dismisses the dialog
     * and finishes the activity.
     */
    private void showEmptyState() {
        if (bookmarks.isEmpty()) {
            View dialogView = getLayoutInflater().inflate(R.layout.reset_dialog, null);
            TextView title = dialogView.findViewById(R.id.dialog_title);
            TextView message = dialogView.findViewById(R.id.dialog_message);
            Button negativeButton = dialogView.findViewById(R.id.negative_button);
            Button positiveButton = dialogView.findViewById(R.id.positive_button);
        
            title.setText(R.string.opps);
            message.setText(R.string.no_bookmarks_message);
            positiveButton.setText(R.string.goback);
            negativeButton.setVisibility(View.GONE);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .create();
        
            // A transparent window background means only the inflated layout's own background is
            // drawn around the content.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        
            positiveButton.setOnClickListener(v -> dismissAndFinish(dialog, v));
            dialog.show();
        }
    }
    
    /**
     * reset_dialog is reused here with swapped roles: the negative button deletes and the positive
     * button only cancels, so their labels are swapped too.
     */
    private void showDeleteConfirm(String title, String desc, int position) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.reset_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView messageView = dialogView.findViewById(R.id.dialog_message);
        Button positiveButton = dialogView.findViewById(R.id.positive_button);
        Button negativeButton = dialogView.findViewById(R.id.negative_button);

        titleView.setText(R.string.ohno);
        messageView.setText(R.string.delete_confirmation);
        negativeButton.setText(R.string.delete);
        positiveButton.setText(R.string.cancel);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Listeners are attached after show(), which is fine because no click can arrive before
        // the dialog is visible.
        negativeButton.setOnClickListener(v -> confirmDelete(title, desc, dialog, v));
        positiveButton.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
    }
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void dismissAndFinish(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Removes first so that showEmptyState sees the updated list. The confirmation dialog is
     * dismissed even if removal or the empty check throws.
     */
    private void confirmDelete(String title, String desc, AlertDialog dialog, View v) {
        try {
            removeBookmark(title, desc);
            showEmptyState(); // Show empty state if no bookmarks left
        } catch (Exception e) {
            Log.e("o_b_Activity", "Error confirming bookmark deletion", e);
        }
        dialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true; // Indicate that the event was handled
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        // options_menu must contain bkmenu, because findItem returns null otherwise and setVisible
        // would throw.
        MenuItem itemToHide = menu.findItem(R.id.bkmenu);
        itemToHide.setVisible(false);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rating_url)));
            startActivity(intent);
            return true;
        } else if (id == R.id.bkmenu) {
            // Reached only if bkmenu becomes visible, since onCreateOptionsMenu hides it here.
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.share) {
            ShareHelper.shareApp(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        // Pauses the banner before super.onPause, the reverse of onResume, which resumes it after
        // super.
        if (adManager != null) {
            adManager.pauseBanner();
        }
        super.onPause(); // Call super at the end
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) {
            adManager.destroyBanner();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so entries changed while this screen was in the background show
        // up. adapter is always set by onCreate before this runs.
        loadBookmarks();
        adapter.notifyDataSetChanged();
        if (adManager != null) {
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
    }
}
