/*
 * Shows a list of Bookmark rows, each with a 1-based number, a title and a checkbox, and lets the
 * user mark rows for bulk actions. A single selectionMode flag decides whether checkboxes are
 * shown and whether a row tap toggles the bookmark's selected flag or goes to the ItemListener as
 * a click. Selection lives on the Bookmark objects in the caller's list, so selectAll,
 * deselectAll, removeSelected and allSelected all read or change that shared list.
 */
package com.dratador.historygkinhindi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ItemViewHolder> {

    private final List<Bookmark> items;
    private boolean selectionMode = false;
    private final ItemListener listener;

    public SelectableItemAdapter(List<Bookmark> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Callbacks to the owner: onItemClick gets the adapter position of a row tapped outside
     * selection mode, and onLongPress fires on a long-press of any row, leaving the owner to
     * decide whether to switch selection mode on.
     */
    public interface ItemListener {
        void onItemClick(int position);

        void onLongPress();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView numberView;
        private final TextView titleView;
        private final CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Initialize views and check if they exist
            numberView = itemView.findViewById(R.id.number);
            titleView = itemView.findViewById(R.id.item);
            checkBox = itemView.findViewById(R.id.checkbox);

            // Throw exception if the view is not found
            if (numberView == null) {
                throw new NullPointerException("TextView with ID 'number' not found in the layout");
            }
            if (titleView == null) {
                throw new NullPointerException("TextView with ID 'item' not found in the layout");
            }
            if (checkBox == null) {
                throw new NullPointerException("CheckBox with ID 'checkbox' not found in the layout");
            }
        }

        /**
         * position is the number to display and is already 1-based; the checkbox state is only set
         * in selection mode, and otherwise GONE hides it so it takes no space.
         */
        public void bind(Bookmark item, int position, boolean selectionMode) {
            numberView.setText(String.valueOf(position));
            titleView.setText(item.getTitle());
            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_selectable, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Bind item with selection logic
    public void bindItem(ItemViewHolder holder, int position) {
        Bookmark item = items.get(position);
        holder.bind(item, position + 1, selectionMode);  // Pass position + 1 as the first number

        // Listeners are set again on every bind because holders are recycled, and the lambdas
        // capture this row's Bookmark so a click acts on the item now shown.
        holder.itemView.setOnClickListener(view -> onRowClicked(item, holder, view));
        holder.itemView.setOnLongClickListener(this::onRowLongClicked);
        holder.checkBox.setOnClickListener(view -> onCheckboxClicked(item, holder, view));
    }

    // Handle row clicks
    private void onRowClicked(Bookmark item, ItemViewHolder holder, View v) {
        // In selection mode a tap flips the bookmark's flag and copies it onto the checkbox;
        // otherwise getAdapterPosition gives the row's current index in the list.
        if (selectionMode) {
            item.setSelected(!item.isSelected());
            holder.checkBox.setChecked(item.isSelected());
        } else {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }

    // Handle long press
    private boolean onRowLongClicked(View v) {
        listener.onLongPress();
        // Returning true consumes the long-press so a normal click is not also delivered.
        return true;
    }

    // Handle checkbox clicks
    private static void onCheckboxClicked(Bookmark item, ItemViewHolder holder, View v) {
        // The CheckBox has already toggled itself when this runs, so its new checked state is
        // copied into the bookmark.
        item.setSelected(holder.checkBox.isChecked());
    }

    // Enable or disable selection mode
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Every row must be rebound because bind decides checkbox visibility from selectionMode.
        notifyDataSetChanged();  // Refresh the adapter
    }

    // Select all items
    public void selectAll() {
        for (Bookmark item : items) {
            item.setSelected(true);
        }
        setSelectionMode(true);
    }

    // Deselect all items
    public void deselectAll() {
        for (Bookmark item : items) {
            item.setSelected(false);
        }
        setSelectionMode(false);
    }

    // Remove selected items
    public void removeSelected() {
        // Walking from the end keeps the indices of unvisited items valid; with selected items at
        // 1 and 3, removing 3 first leaves index 1 on the same bookmark.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isSelected()) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    // Re-bind every row, e.g. after removeSelected
    public void refresh() {
        notifyDataSetChanged();
    }

    // Check if all items are selected
    public boolean allSelected() {
        for (Bookmark item : items) {
            if (!item.isSelected()) {
                return false;
            }
        }
        // An empty list counts as all selected.
        return true;
    }
}
