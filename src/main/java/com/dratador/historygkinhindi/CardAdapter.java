/*
 * Shows cards built from parallel arrays of titles and image resource ids, and reports taps to a
 * listener by position. The row count is limited by the shortest of the three arrays, including
 * subtitles, which are never displayed. Each holder applies the saved text size once, when it is
 * created. bindCard fills the title and image, falling back to an empty title or a placeholder
 * image when an index is out of range or an image id is 0.
 */
package com.dratador.historygkinhindi;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    private final String[] titles;
    private final String[] subtitles;
    private final int[] imageIds;

    public interface OnCardClickListener {
        void onItemClick(int position);
    }

    private final OnCardClickListener clickListener;

    public CardAdapter(String[] titles, int[] imageIds, String[] subtitles, OnCardClickListener clickListener) {
        // A null or empty input becomes a zero-length array, which makes getItemCount return 0
        // instead of failing on null.
        this.titles = (titles == null || titles.length <= 0) ? new String[0] : titles;
        this.imageIds = (imageIds == null || imageIds.length <= 0) ? new int[0] : imageIds;
        this.subtitles = (subtitles == null || subtitles.length <= 0) ? new String[0] : subtitles;
        this.clickListener = clickListener;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView imageView;

        public CardViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.card_image);
            titleView = itemView.findViewById(R.id.card_title);
            // The size is read only when the holder is created, so recycled holders keep whatever
            // size was current at that moment.
            float savedTextSize = TextSizeHelper.getTextSize(itemView.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedTextSize);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_card_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    public void bindCard(CardViewHolder holder, int position) {
        // Any exception is logged and swallowed, which can leave a row partly bound.
        try {
            Log.d("CardAdapter", "Binding position: " + position);

            // Set Title
            if (position < titles.length) {
                holder.titleView.setText(titles[position]);
                Log.d("CardAdapter", "Title set: " + titles[position]);
            } else {
                holder.titleView.setText("");
                Log.d("CardAdapter", "Title set to empty");
            }

            // Set Image
            if (position < imageIds.length) {
                Log.d("CardAdapter", "Image resource ID: " + imageIds[position]);
                // An id of 0 counts as having no image and shows the placeholder.
                if (imageIds[position] != 0) {
                    holder.imageView.setImageResource(imageIds[position]);
                    Log.d("CardAdapter", "Image set: " + imageIds[position]);
                } else {
                    holder.imageView.setImageResource(R.mipmap.ic_empty_roundedge);
                    Log.d("CardAdapter", "Image set to placeholder");
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.ic_empty_roundedge);
                Log.d("CardAdapter", "Image set to placeholder due to index");
            }

            // Set Click Listener
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));

        } catch (Exception e) {
            // The click listener is set last, so a failure earlier in binding leaves the row's
            // previous listener in place.
            Log.e("ErrorTag", "Error in binding data at position " + position + ": " + e.getMessage(), e);
        }
    }

    private void onItemClick(int position, View view) {
        // With a null listener, taps are ignored and nothing is logged.
        if (clickListener != null) {

            clickListener.onItemClick(position);
            Log.d("CardAdapter", "Item clicked at position: " + position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 titles, 3 images and 2 subtitles give 2 rows. Here subtitles only affect
        // the count.
        return Math.min(Math.min(titles.length, imageIds.length), subtitles.length);
    }
}
