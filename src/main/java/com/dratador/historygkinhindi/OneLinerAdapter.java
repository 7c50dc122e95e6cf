/*
 * Shows one row per title/description pair from two parallel arrays, each row with a bookmark icon
 * whose state is kept in the OneLiner_Bookmarks SharedPreferences file. Bookmarks are stored under
 * the key "bookmarks" as a string set, each entry joining title and description with "::".
 * bindItem reads that set to pick the icon and attaches a click listener that calls
 * toggleBookmark. toggleBookmark checks the set again, adds or removes the entry, swaps the icon
 * and shows a toast.
 */
package com.dratador.historygkinhindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public class OneLinerAdapter extends RecyclerView.Adapter<OneLinerAdapter.OneLinerViewHolder> {
    private final String[] titles;
    private final String[] descriptions;
    private final SharedPreferences prefs;
    private final Context context;
    
    /**
     * Copies the stored set into a new LinkedHashSet before adding, because the set returned by
     * getStringSet must not be modified in place. Writing a fresh instance also lets the editor
     * see a changed value. For title "A" and description "B" the stored entry is "A::B"; adding an
     * entry that is already present leaves the set unchanged, and apply() writes asynchronously.
     */
    private void addBookmark(String title, String description) {
        Set<String> bookmarks = new LinkedHashSet<>(
            prefs.getStringSet("bookmarks", new LinkedHashSet<>())
        );
        bookmarks.add(title + "::" + description);
        prefs.edit().putStringSet("bookmarks", bookmarks).apply();
    }
    
    /**
     * Removing an entry that is not present changes nothing, but the set is still written back.
     */
    private void removeBookmark(String title, String description) {
        Set<String> bookmarks = new LinkedHashSet<>(
            prefs.getStringSet("bookmarks", new LinkedHashSet<>())
        );
        bookmarks.remove(title + "::" + description);
        prefs.edit().putStringSet("bookmarks", bookmarks).apply();
    }
    
    /**
     * Reads the stored set without copying it, since contains does not modify it; with no saved
     * key the empty default makes this false.
     */
    private boolean isBookmarked(String title, String description) {
        return prefs.getStringSet("bookmarks", new LinkedHashSet<>())
            .contains(title + "::" + description);
    }
    
    private void toggleBookmark(String title, String description, OneLinerViewHolder holder, View v) {
        if (isBookmarked(title, description)) {
            removeBookmark(title, description);
            holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_border);
            Toast.makeText(context, "Bookmark removed!", Toast.LENGTH_SHORT).show();
        } else {
            addBookmark(title, description);
            holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_filled);
            Toast.makeText(context, "Bookmark saved!", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Throws NullPointerException at creation if one_liner_ques lacks any of the three ids. The
     * text size from TextSizeHelper is applied only here, so a recycled holder keeps the size it
     * was created with.
     */
    public static class OneLinerViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView bookmarkIcon;

        public OneLinerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            bookmarkIcon = itemView.findViewById(R.id.bookmark_icon);

            if (titleView == null || descriptionView == null || bookmarkIcon == null) {
                throw new NullPointerException("View elements not found");
            }

            float size = TextSizeHelper.getTextSize(itemView.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
    
    @NonNull
    @Override
    public OneLinerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_liner_ques, parent, false);
        return new OneLinerViewHolder(view);
    }
    
    @Override
    public int getItemCount() {
        // With 5 titles and 3 descriptions this returns 3, so the last two titles are never shown.
        return Math.min(titles.length, descriptions.length);
    }
    
    @Override
    public void onBindViewHolder(@NonNull OneLinerViewHolder holder, int position) {
        bindItem(holder, position);
    }
    
    /**
     * A position outside either array leaves the holder untouched, including the text and listener
     * from its previous binding.
     */
    public void bindItem(OneLinerViewHolder holder, int position) {
        if (position < titles.length && position < descriptions.length) {
            holder.titleView.setText(titles[position]);
            holder.descriptionView.setText(descriptions[position]);
            String title = titles[position];
            String description = descriptions[position];
            // Recomputed on every bind because holders are recycled and the stored set may have
            // changed since the row was last shown.
            boolean bookmarked = isBookmarked(title, description);
            holder.bookmarkIcon.setImageResource(bookmarked ? 
                R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_border);

            // Replaces any earlier listener, and captures this position's title and description so
            // a recycled holder toggles the right entry.
            holder.bookmarkIcon.setOnClickListener(v -> {
                toggleBookmark(title, description, holder, v);
            });
        }
    }

    public OneLinerAdapter(@Nullable String[] titles, 
                          @Nullable String[] descriptions,
                          @NonNull Context context) {
        // Null arrays become empty ones, so getItemCount returns 0 instead of throwing.
        this.titles = titles != null ? titles : new String[0];
        this.descriptions = descriptions != null ? descriptions : new String[0];
        this.prefs = context.getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE);
        this.context = context;
    }
}
