/*
 * Lists bookmarks stored as a Gson JSON array under "bookmarkList" in the "theory_bookmarks"
 * preferences, opens a tapped one in t_b_Detail, and lets the user select and delete several.
 * onCreate loads the list into the bookmarks field and gives that same list object to
 * SelectableItemAdapter. The selection checks here read isSelected on that list. A long press
 * turns on selection mode and shows the delete and select-all items. Back, or a finished delete,
 * turns it off again. Deleting goes through a confirmation dialog and then rewrites the whole
 * stored list; if the list ends up empty, a dialog closes the screen.
 */
package com.dratador.historygkinhindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the adapter's ItemListener, so long-press and tap callbacks from
 * SelectableItemAdapter arrive here.
 */
public class t_b_Activity extends AppCompatActivity implements SelectableItemAdapter.ItemListener {

    private RecyclerView recyclerView;
    /**
     * Filled by loadBookmarks in onCreate, shared with the adapter, and serialized as a whole by
     * saveBookmarks.
     */
    private List<Bookmark> bookmarks;
    /**
     * True from a long press until a back press or a completed delete; while true, back leaves
     * selection mode instead of closing the screen.
     */
    private boolean selectionMode = false;
    private SelectableItemAdapter adapter;
    /**
     * Both menu items are assigned in onCreateOptionsMenu and are null before the menu exists,
     * hence the null checks in the callbacks.
     */
    private MenuItem deleteMenuItem;
    private MenuItem selectAllMenuItem;

    private AdManager adManager;

    @Override
    public void onLongPress() {
        // Enter selection mode
        selectionMode = true;
        adapter.setSelectionMode(true); // Pass the selection mode to the adapter
        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(true);
        }
        if (selectAllMenuItem != null) {
            selectAllMenuItem.setVisible(true); // Show "Select All" button
        }
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position indexes this list directly, so the adapter's rows must follow the
        // list's order.
        Bookmark selectedBookmark = bookmarks.get(position);
		
		Intent intent = new Intent(this, t_b_Detail.class);
		// Only the two strings travel as extras; t_b_Detail reads them back under the same
		// "question" and "answer" keys.
		intent.putExtra("question", selectedBookmark.getQuestion());
		intent.putExtra("answer", selectedBookmark.getAnswer());
		startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The toolbar up arrow also ends up here through onSupportNavigateUp.
        if (selectionMode) {
            // If in selection mode, exit selection mode without finishing the activity
            selectionMode = false;
            adapter.setSelectionMode(false);
            if (deleteMenuItem != null) {
                deleteMenuItem.setVisible(false);
            }
            if (selectAllMenuItem != null) {
                selectAllMenuItem.setVisible(false);
            }
        } else {
            // If not in selection mode, perform the default back action
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_b);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.t_b_toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			supportActionBar.setCustomView(R.layout.t_b_title); // Set the custom layout
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		FrameLayout adContainer = findViewById(R.id.bannerAdContainer);
		adManager = new AdManager(this, adContainer);

        recyclerView = findViewById(R.id.t_b_list);

        // loadBookmarks returns an empty list rather than null when nothing is stored, so isEmpty
        // below needs no null check.
        bookmarks = loadBookmarks();
        // The adapter is built even for an empty list; finish() below closes the activity only
        // after onCreate returns.
        setupRecyclerView();

        if (bookmarks.isEmpty()) {
            // Bookmarks not available, show a message, and close the activity
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            finish(); // Close the activity
        }
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_t_b, menu);
		deleteMenuItem = menu.findItem(R.id.action_delete);
        selectAllMenuItem = menu.findItem(R.id.action_SelectAll);

        deleteMenuItem.setVisible(false); // Hide the delete button initially
        // Unlike delete, select-all starts visible, so the whole list can be selected without a
        // long press first.
        selectAllMenuItem.setVisible(true); // Show the select-all button initially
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
		// The delete and dust-bin items lead to the same dialog, which itself checks that
		// something is selected.
		if (id == R.id.action_delete) {
			showDeleteDialog();
			return true;
		}
		else if (id == R.id.action_SelectAll) {		
			// The item title doubles as toggle state: updateMenuVisibility compares it with the
			// exact text "Deselect All".
			if (adapter.allSelected()) {
                // All items are selected, deselect all items
                adapter.deselectAll();
                item.setTitle("Select All");
            } else {
                // Not all items are selected, select all items
                adapter.selectAll();
                item.setTitle("Deselect All");
            }
			updateMenuVisibility(); // Update the visibility of the delete button
			return true;
		}		
		else if (id == R.id.action_dust_bin) {
            showDeleteDialog();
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
            // Both ad kinds are requested on every resume, including the first one after onCreate,
            // before super.onResume runs.
            adManager.loadInterstitial();
            adManager.loadBannerAd();
            adManager.resumeBanner();
        }
        super.onResume();
    }

	@Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
	
    @Override
    protected void onStop() {
        super.onStop();
        if (adManager != null) adManager.pauseBanner();
    }
	
	/**
	 * Replaces the stored JSON with the current list; apply() writes in the background, so this
	 * returns before the file is updated.
	 */
	private void saveBookmarks() {
		SharedPreferences sharedPreferences = getSharedPreferences("theory_bookmarks", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		Gson gson = new Gson();
		String json = gson.toJson(bookmarks);
		editor.putString("bookmarkList", json);
		editor.apply();
	}
	
	private void setupRecyclerView() {
        adapter = new SelectableItemAdapter(bookmarks, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reuses the reset_dialog layout with the positive button hidden; its close button dismisses
     * the dialog and finishes the activity.
     */
    private void showEmptyDialog() {
		// Create an instance of the dialog layout
		View dialogLayout = getLayoutInflater().inflate(R.layout.reset_dialog, null);

		// Find and set values to dialog elements
		TextView dialogTitle = dialogLayout.findViewById(R.id.dialog_title);
		TextView dialogMessage = dialogLayout.findViewById(R.id.dialog_message);
		Button positiveButton = dialogLayout.findViewById(R.id.positive_button);
		Button negativeButton = dialogLayout.findViewById(R.id.negative_button);

        dialogTitle.setText(R.string.Dialog_title_BookMarkEmpty);
        dialogMessage.setText(R.string.Dialog_Message_BookMarkEmpty);
        negativeButton.setText(R.string.Dialog_NegativeButton_Close);

		// Create the dialog
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setView(dialogLayout)
				.create();
		// A transparent window background lets the inflated layout's own background show in place
		// of the default dialog frame.
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// Set click listener for the close button
		negativeButton.setOnClickListener(view -> closeAndFinish(dialog, view));
		positiveButton.setVisibility(View.GONE);
		// Show the dialog
		dialog.show();
    }

	/**
	 * Shows the delete item when at least one bookmark is selected; the scan stops at the first
	 * selected entry.
	 */
	private void updateMenuVisibility() {
        boolean selectionMade = false;
        
            for (Bookmark bookmark : bookmarks) {
                if (bookmark.isSelected()) {
                    selectionMade = true;
                    break;
                }
            }
        

        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(selectionMade);
			if(!selectionMade && Objects.equals(selectAllMenuItem.getTitle(), "Deselect All")) {
				deleteMenuItem.setVisible(false);
			} 
        }
    }
	
	/**
	 * Runs the same selection scan as updateMenuVisibility; with nothing selected, only a toast
	 * appears.
	 */
	private void showDeleteDialog() {
        boolean selectionMade = false;

        for (Bookmark bookmark : bookmarks) {
            if (bookmark.isSelected()) {
                selectionMade = true;
                break;
            }
        }

        if (selectionMade) {
			// Inflate a custom view or layout for the dialog
			View customDialogView = LayoutInflater.from(this).inflate(R.layout.reset_dialog, null);

			TextView dialogTitle = customDialogView.findViewById(R.id.dialog_title);
			TextView dialogMessage = customDialogView.findViewById(R.id.dialog_message);
			Button positiveButton = customDialogView.findViewById(R.id.positive_button);
			Button negativeButton = customDialogView.findViewById(R.id.negative_button);
			
            dialogTitle.setText(R.string.Dialog_title_BookMarkDelete);
			dialogMessage.setText(R.string.Dialog_Message_BookMarkDelete);

			// Create the dialog
			AlertDialog dialog = new AlertDialog.Builder(this)
				.setView(customDialogView)
				.create();
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// Show the dialog
			dialog.show();
			
			// Listeners are attached after show(), which still comes before any tap, because taps
			// are handled on the main thread after this method returns.
			positiveButton.setOnClickListener(view -> deleteSelected(dialog, view));
			negativeButton.setOnClickListener(view -> dismissDialog(dialog, view));

		} else {
            Toast.makeText(this, "Please select bookmarks to delete", Toast.LENGTH_SHORT).show();
        }
    }
	
	private List<Bookmark> loadBookmarks() {
		SharedPreferences sharedPreferences = getSharedPreferences("theory_bookmarks", MODE_PRIVATE);
		String json = sharedPreferences.getString("bookmarkList", null);
		Gson gson = new Gson();
		Type type = new TypeToken<List<Bookmark>>() {}.getType();
		// Gson gives null for the null string returned when the key was never written, and that
		// case becomes a new empty ArrayList. The TypeToken keeps the element type, so entries are
		// built as Bookmark objects.
		List<Bookmark> bookmarkList = gson.fromJson(json, type);
		return bookmarkList != null ? bookmarkList : new ArrayList<>();
	}

    private void deleteSelected(AlertDialog dialog, View view) {
        // Removal runs before saveBookmarks so that the reduced list is what gets written.
        adapter.removeSelected();
		saveBookmarks();
		adapter.refresh();
		// Rescans the list after removal, so the delete item reflects what is still selected.
		updateMenuVisibility();
		selectionMode = false;
		dialog.dismiss();
		adapter.setSelectionMode(false);
		Toast.makeText(this, "Bookmarks deleted", Toast.LENGTH_SHORT).show();
		// The check reads this activity's list, so it sees the removal only if the adapter removes
		// entries from the list it was given.
		if(!bookmarks.isEmpty()) {
			return;
		}
		showEmptyDialog();
    }
	
	private static void dismissDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Dismisses the dialog before finishing, so no dialog window stays attached to the closing
	 * activity.
	 */
	private void closeAndFinish(AlertDialog dialog, View view) {
		dialog.dismiss();
		finish();
	}
}
