/*
 * Lists titles with an optional selection mode. A long press enters the mode and clears all
 * checks; after that, taps and checkboxes toggle per-row flags in the checked array, which is
 * indexed by adapter position. deleteSelected maps each checked title back to the preference key
 * whose value equals it, then removes that key, its six option keys and the list row. The checked
 * array is sized once, at construction, and is never shrunk, so after deletions it can be longer
 * than items.
 */
package com.dratador.historygkinhindi;

import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.ViewHolder> {

    private final List<String> items;
    /**
     * Fixed length, equal to the initial title count. After deletions, the slots past items.size()
     * are stale.
     */
    private final boolean[] checked;
    private boolean selectionMode = false;

    private OnItemClickListener itemClickListener;
    /**
     * Only whether this is null matters: it gates entry into selection mode, and the interface
     * declares no methods.
     */
    private OnItemLongClickListener longClickListener;
    private final SharedPreferences prefs;

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    public interface OnItemLongClickListener {
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public SelectableAdapter(String[] titles, SharedPreferences prefs) {
        // Copied into an ArrayList so deleteSelected can remove rows.
        this.items = new ArrayList<>(Arrays.asList(titles));
        this.checked = new boolean[titles.length];
        this.prefs = prefs;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(v);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.listItemTitle);
            checkBox = itemView.findViewById(R.id.checkBox);
            float savedTextSize = TextSizeHelper.getTextSize(itemView.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedTextSize);

            itemView.setOnClickListener(v -> onItemClick(v));
            itemView.setOnLongClickListener(v -> onItemLongClick(v));
            // Fires for programmatic setChecked calls too, including the ones made by bind and by
            // onItemClick.
            checkBox.setOnCheckedChangeListener((btn, isChecked) -> onCheckChanged(btn, isChecked));
        }

        private void onItemClick(View v) {
            int pos = getAdapterPosition();
            // Taps reported with NO_POSITION are ignored.
            if (pos == RecyclerView.NO_POSITION) return;

            if (selectionMode) {
                // Flips the stored flag and mirrors it to the box. The box's change listener then
                // writes the same value back.
                checked[pos] = !checked[pos];
                checkBox.setChecked(checked[pos]);
            } else if (itemClickListener != null) {
                itemClickListener.onItemSelected(pos);
            }
        }

        private boolean onItemLongClick(View v) {
            if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Entering the mode needs a registered long-click listener and a valid position;
                // otherwise the long press is not consumed.
                selectionMode = true;
                Arrays.fill(checked, false); // Clear all selections
                // A full rebind is needed so every visible row shows its checkbox.
                notifyDataSetChanged();
                return true;
            }
            return false;
        }

        private void onCheckChanged(CompoundButton btn, boolean isChecked) {
            // Outside selection mode, checkbox changes do not touch the array.
            if (selectionMode) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    checked[pos] = isChecked;
                }
            }
        }

        public void bind(int position) {
            titleView.setText(items.get(position));
            // Checkboxes are hidden outside selection mode, but they still reflect the stored
            // flag.
            checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(checked[position]);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void selectAll() {
        Arrays.fill(checked, true);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        Arrays.fill(checked, false);
        notifyDataSetChanged();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        Arrays.fill(checked, false);
        notifyDataSetChanged();
    }

    public boolean noneSelected() {
        // Scans the whole array, including stale slots past the list end. An empty array returns
        // true.
        for (boolean b : checked) {
            if (b) return false;
        }
        return true;
    }

    public boolean allSelected() {
        // Only covers current rows, so stale tail slots do not count. An empty list returns true.
        for (int i = 0; i < items.size(); i++) {
            if (!checked[i]) return false;
        }
        return true;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean enabled) {
        // Only flips the flag: it neither clears the selection nor rebinds rows.
        this.selectionMode = enabled;
    }

    private String findKeyByValue(String value) {
        // A linear scan over all preferences, returning the first key whose value equals the
        // title. If several keys share a value, which one is returned depends on the map's
        // iteration order.
        Map<String, ?> all = prefs.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void removeOptionKeys(SharedPreferences.Editor editor, String question) {
        // Each option key is the question's preference key followed by one of these six suffixes.
        String[] optionSuffixes = {"_OptionA", "_OptionB", "_OptionC", "_OptionD", "_OptionE", "_OptionF"};

        for (String suffix : optionSuffixes) {
            String optionKey = question + suffix;
            if (prefs.contains(optionKey)) {
                editor.remove(optionKey);
                Log.d("RemoveOptions", "Removed: " + optionKey);
            } else {
                Log.d("RemoveOptions", "Key not found: " + optionKey);
            }
        }
    }

    public void deleteSelected() {
        SharedPreferences.Editor editor = prefs.edit();
        // Items removed earlier leave stale slots at the end of the selection array
        for (int i = Math.min(checked.length, items.size()) - 1; i >= 0; i--) {
            if (checked[i]) {
                String question = items.get(i);
                String key = findKeyByValue(question);
                // A title with no matching preference stays in the list, although its check is
                // cleared below.
                if (key != null) {
                    editor.remove(key);
                    removeOptionKeys(editor, key);
                    // Queues the removals collected so far; apply writes asynchronously.
                    editor.apply();
                    items.remove(i);
                }
            }
        }
        // Deletion always ends selection mode, even when nothing was removed.
        Arrays.fill(checked, false);
        selectionMode = false;
        notifyDataSetChanged();
    }
}
