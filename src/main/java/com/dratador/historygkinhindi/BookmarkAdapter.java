/*
 * Binds a list of two-string arrays to rows laid out like the plain one-liner list, reusing
 * OneLinerAdapter's view holder so both lists share one row layout. Every row's icon is drawn as
 * already saved, and tapping it hands the row's title, description and position back to the
 * caller.
 */
package com.dratador.historygkinhindi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * o_b_Activity's saved one-liners, each a String[]{title, description}. Rows reuse one_liner_ques
 * with the icon shown as saved; tapping the icon reports the pair to the listener.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<OneLinerAdapter.OneLinerViewHolder> {

    public interface OnBookmarkClickListener {
        void onBookmarkClick(String title, String description, int position);
    }

    /**
     * The caller's list is held by reference, so its edits show only after it notifies this
     * adapter.
     */
    private final List<String[]> bookmarks;
    private final OnBookmarkClickListener listener;

    public BookmarkAdapter(List<String[]> bookmarks, OnBookmarkClickListener listener) {
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OneLinerAdapter.OneLinerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_liner_ques, parent, false);
        return new OneLinerAdapter.OneLinerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OneLinerAdapter.OneLinerViewHolder holder, int position) {
        String[] pair = bookmarks.get(position);
        holder.titleView.setText(pair[0]);
        holder.descriptionView.setText(pair[1]);
        holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_filled);
        // Each entry must hold at least two strings, or the reads above throw. The lambda captures
        // this bind's pair and position.
        holder.bookmarkIcon.setOnClickListener(v -> listener.onBookmarkClick(pair[0], pair[1], position));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }
}
