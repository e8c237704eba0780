/*
 * Filter behind search suggestions. performFiltering runs the adapter's cursor query on the
 * Filter's worker thread, and publishResults hands any new cursor to the adapter on the UI thread.
 * convertResultToString asks the adapter for the text of a chosen row.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {

    public gf2 adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return adapter.c((Cursor) resultValue);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        myb suggestionsAdapter = (myb) this.adapter;
        View searchView = suggestionsAdapter.k;
        // A null constraint is queried as an empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor;
        // only query while the search view is actually shown
        if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter.g(suggestionsAdapter.l, query);
                if (cursor != null) {
                    // getCount makes the cursor run its query now, on the worker thread, so a
                    // failure is caught just below instead of surfacing later on the UI thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failed query is logged and treated as no results, the same as a hidden view.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        final FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        gf2 adapter = this.adapter;
        Cursor oldCursor = adapter.c;
        Object values = results.values;
        // A null result or the cursor the adapter already holds leaves the adapter untouched; only
        // a new cursor is passed to adapter.b.
        if (values != null && values != oldCursor) {
            adapter.b((Cursor) values);
        }
    }
}
