package com.dratador.historygkinhindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each row's click count and checkbox state live in the given SharedPreferences under
 * position-based keys, e.g. "click_count_3" and "item_3". Reordering titles attaches old counts to
 * different rows.
 */
public class ClickCountAdapter extends RecyclerView.Adapter<ClickCountAdapter.ItemViewHolder> {

    // Array to hold list items
    private final String[] titles;

    // SharedPreferences to persist click counts and checkbox states
    private final SharedPreferences prefs;

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,subtitleView;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.list_item_title);
            subtitleView = itemView.findViewById(R.id.list_item_subtitle);
            checkBox=itemView.findViewById(R.id.checkboxIcon);
            float textSize= TextSizeHelper.getTextSize(itemView.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            itemView.setOnClickListener(this::onItemClick);
            checkBox.setOnCheckedChangeListener(this::onCheckedChange);

        }
        /**
         * Clicks are ignored when the position is NO_POSITION. The listener is called before the
         * count is stored.
         */
        private void onItemClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (listener != null) {
                    listener.onItemClick(position);
                }

                // Increment and save click count
                int clickCount = prefs.getInt("click_count_" + position, 0) + 1;
                // Example: the third click on row 2 stores click_count_2 = 3, and the row is then
                // rebound to show it.
                prefs.edit().putInt("click_count_" + position, clickCount).apply();

                // Refresh this item
                ClickCountAdapter.this.notifyItemChanged(position);
            }
        }

        private void onCheckedChange(CompoundButton buttonView, boolean isChecked) {

            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Save the checkbox state in SharedPreferences
                prefs.edit().putBoolean("item_" + position, isChecked).apply();
            }
        }
        /**
         * Reads from the prefs argument rather than the adapter field, so the caller decides which
         * file is used.
         */
        public void bindItem(String title, SharedPreferences prefs, int position) {

            titleView.setText(title);
            // Fetch saved click count
            int clickCount = prefs.getInt("click_count_" + position, 0);
            // The highlight and the "Opened N times" subtitle appear once a row has been clicked
            // at least once. With a count of 0, both the checkbox and the subtitle are hidden.
            boolean isChecked = clickCount>0 ;
            // Get colors
            Context context = itemView.getContext();
            int highlightedColor = androidx.core.content.ContextCompat.getColor(context, R.color.highlighted_color);
            int defaultColor = androidx.core.content.ContextCompat.getColor(context, R.color.white);

            // Apply UI changes based on check state. The listener is detached while binding, so
            // only the user's own checks are stored.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(isChecked);
            checkBox.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (isChecked) {
                itemView.setBackgroundColor(highlightedColor);
                subtitleView.setText("Opened " + clickCount + " times");
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                itemView.setBackgroundColor(defaultColor);
                subtitleView.setVisibility(View.GONE);
            }
            // The final checked state comes from the "item_" key and replaces the click-derived
            // value set above, which stays only while no state is stored. Only visibility, colour
            // and subtitle follow the click count.
            boolean isCheckedfinal=prefs.getBoolean("item_" + position, isChecked);
            checkBox.setChecked(isCheckedfinal);
            checkBox.setOnCheckedChangeListener(this::onCheckedChange);
        }
    }

    private OnItemClickListener listener;

    // Constructor


    public ClickCountAdapter(String[] itemTitle, SharedPreferences prefs) {


        this.titles = itemTitle != null ? itemTitle : new String[0]; // Ensure non-null array

        this.prefs = prefs;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_card_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (position < titles.length) {
            holder.bindItem(titles[position], prefs, position);
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
