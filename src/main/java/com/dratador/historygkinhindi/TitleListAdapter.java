/*
 * Shows pairs of strings as cards in a RecyclerView. The constructor swaps a null array for an
 * empty one, each view holder looks up its two text views once, and binding copies the title and
 * subtitle at the same index into them. The row count is the length of the shorter array, so extra
 * entries in the longer array are never shown.
 */
package com.dratador.historygkinhindi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TitleListAdapter extends RecyclerView.Adapter<TitleListAdapter.TitleViewHolder> {

    // Arrays to hold list items
    private final String[] titles;
    private final String[] subtitles;

    // Static ViewHolder class
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.list_item_title);
            subtitleView=itemView.findViewById(R.id.subtitle_text);
        }

        public void bindItem(String title, String subtitle) {
            titleView.setText(title);
            subtitleView.setText(subtitle);
        }
    }

    public TitleListAdapter(String[] itemTitle, String[] itemSubTitle) {

        this.titles= itemTitle != null ? itemTitle : new String[0]; // Ensure non-null arrays
        this.subtitles = itemSubTitle != null ? itemSubTitle : new String[0];
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_subtitle_card,parent,false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // Keeps both reads inside their arrays, so a position past either length binds nothing.
        if (position < titles.length && position < subtitles.length) {
            holder.bindItem(titles[position], subtitles[position]);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 titles and 3 subtitles give 3 rows; a null subtitles array becomes empty and
        // gives 0 rows.
        return Math.min(titles.length, subtitles.length);
    }
}
