package tv.quasalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.GridView;

import java.util.ArrayList;

import tv.quasalia.service.Albums;

/**
 * A GridView that provides frequently used shortcuts for grid manipulations.
 */
public class MaterialGridView extends GridView {
    public MaterialGridView(Context context) {
        super(context);
    }

    public MaterialGridView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MaterialGridView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Returns true if the given position is checked.
     */
    public boolean isPositionChecked(int position) {
        // getCheckedItemPositions returns null when the choice mode is none, so every position
        // then reads as unchecked.
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked != null) {
            return checked.get(position);
        }
        return false;
    }

    /**
     * Returns an array list of all checked items.
     */
    public ArrayList<Albums.CheckedItem> getCheckedItems() {
        ArrayList<Albums.CheckedItem> items = new ArrayList<Albums.CheckedItem>();

        // The adapter must be a CheckableGridAdapter, or this cast fails.
        CheckableGridAdapter adapter = (CheckableGridAdapter) getAdapter();
        SparseBooleanArray sparseBoolArray = getCheckedItemPositions();
        for (int i = 0; i < sparseBoolArray.size(); ++i) {
            int key = sparseBoolArray.keyAt(i);
            // Unchecked positions can stay in the array with a false value, so each entry's value
            // is tested rather than just counted.
            if (sparseBoolArray.get(key)) {
                items.add(adapter.items.get(key));
            }
        }
        return items;
    }

    @Override
    /**
     * Returns the number of checked items.
     */
    public int getCheckedItemCount() {
        return super.getCheckedItemCount();
    }

    /**
     * Clears all choices and refreshes all currently visible items.
     */
    public void refreshVisibleItems() {
        CheckableGridAdapter adapter = (CheckableGridAdapter) getAdapter();
        clearChoices();
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        // getChildAt counts from the first visible child. With first 10 and last 13, positions 10
        // to 13 map to children 0 to 3.
        for (int i = first; i <= last; ++i) {
            adapter.refreshItem(i, getChildAt(i - first), this);
        }
    }
}
