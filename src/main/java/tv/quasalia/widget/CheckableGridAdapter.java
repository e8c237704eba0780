package tv.quasalia.widget;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.Albums;

/**
 * Written from its callers (in no file of the tree): the adapter of a MaterialGridView, holding
 * the grid's items and redrawing one cell's checked state.
 */
public abstract class CheckableGridAdapter extends BaseAdapter {
    public List<? extends Albums.CheckedItem> items = new ArrayList<Albums.CheckedItem>();

    /** Shows position's checked state (the grid's) on its cell view. */
    public abstract void refreshItem(int position, View view, GridView grid);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
