/*
 * Adapts a database cursor to a list adapter. changeCursor swaps the cursor and moves the content
 * and data-set observers to it, and the getters read rows by moving that one shared cursor to the
 * requested position. dataValid records whether a cursor is in place. While it is false, count,
 * item and id fall back to zero or null, but getView throws. Subclasses supply newView, bindView
 * and convertToString, and getDropDownView casts the instance to SuggestionsAdapter to reach its
 * inflater and layout.
 */
package unnamed;

public abstract class CursorAdapter extends android.widget.BaseAdapter implements android.widget.Filterable {
    public boolean autoRequery;
    public android.database.Cursor cursor;
    /**
     * Set by changeCursor: true with a non-null cursor and false with null. Every getter checks it
     * before touching cursor.
     */
    public boolean dataValid;
    public ChangeObserver changeObserver;
    public CursorDataSetObserver dataSetObserver;
    /**
     * Index of the _id column in the current cursor, or -1 when there is no cursor; getItemId
     * reads row ids from it.
     */
    public int rowIdColumn;
    /**
     * Built lazily by getFilter and reused afterwards.
     */
    public SuggestionsFilter filter;

    /**
     * Passing the current cursor again does nothing and closes nothing. Otherwise the observers
     * leave the old cursor before they join the new one, so no observer stays registered on both.
     */
    public void changeCursor(android.database.Cursor newCursor) {
        android.database.Cursor oldCursor;
        if (newCursor == this.cursor) {
            oldCursor = null;
        } else {
            oldCursor = this.cursor;
            if (oldCursor != null) {
                ChangeObserver changeObserver;
                changeObserver = this.changeObserver;
                if (changeObserver != null) {
                    oldCursor.unregisterContentObserver((android.database.ContentObserver)changeObserver);
                }

                CursorDataSetObserver dataSetObserver = this.dataSetObserver;
                if (dataSetObserver != null) {
                    oldCursor.unregisterDataSetObserver((android.database.DataSetObserver)dataSetObserver);
                }
            }

            this.cursor = newCursor;
            if (newCursor != null) {
                ChangeObserver contentObserver = this.changeObserver;
                if (contentObserver != null) {
                    newCursor.registerContentObserver((android.database.ContentObserver)contentObserver);
                }

                CursorDataSetObserver dataSetObserver = this.dataSetObserver;
                if (dataSetObserver != null) {
                    newCursor.registerDataSetObserver((android.database.DataSetObserver)dataSetObserver);
                }

                // getColumnIndexOrThrow throws if the new cursor has no _id column. By then the
                // cursor field and the observers have already switched, and the old cursor is not
                // yet closed.
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                // A null cursor invalidates the data set instead of reporting a change.
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }

        // The replaced cursor is closed here, once, after listeners have been told about the new
        // one. The adapter thereby takes ownership of each cursor it is given.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public abstract String convertToString(final android.database.Cursor cursor);

    public abstract void bindView(final android.view.View view, final android.database.Cursor cursor);

    public abstract android.view.View newView(final android.view.ViewGroup viewGroup);

    @Override
    public final int getCount() {
        int count;
        // The count is zero when there is no valid cursor.
        if (this.dataValid) {
            final android.database.Cursor cursor = this.cursor;
            if (cursor != null) {
                count = cursor.getCount();
                return count;
            }
        }

        count = 0;

        return count;
    }


    @Override
    public android.view.View getDropDownView(final int position, final android.view.View convertView, final android.view.ViewGroup parent) {
        // Returns null when there is no valid cursor. The result of moveToPosition is not checked
        // here, unlike in getView. When convertView is null, an instance that is not a
        // SuggestionsAdapter throws ClassCastException.
        if (this.dataValid) {
            this.cursor.moveToPosition(position);

            android.view.View view;
            if (convertView == null) {
                view = ((SuggestionsAdapter)this).inflater.inflate(((SuggestionsAdapter)this).layout, parent, false);
            } else {
                view = convertView;
            }
            this.bindView(view, this.cursor);
            return view;
        }
        return null;
    }

    @Override
    public final android.widget.Filter getFilter() {
        SuggestionsFilter result;
        // The filter is created once and linked back to this adapter.
        if (this.filter == null) {
            result = new SuggestionsFilter();
            result.adapter = this;
            filter = result;
        }
        return this.filter;
    }

    @Override
    public final Object getItem(final int position) {
        android.database.Cursor cursor;
        // The item returned is the cursor itself, moved to the row, so a later getter call moves
        // it again.
        if (this.dataValid) {
            cursor = this.cursor;
            if (cursor != null) {
                cursor.moveToPosition(position);

                return this.cursor;
            }
        }
        cursor = null;
        return cursor;
    }


    @Override
    public final long getItemId(final int position) {
        // Returns 0 when there is no valid cursor or the position cannot be reached.
        long value = 0L;
        if (this.dataValid) {
            final android.database.Cursor cursor = this.cursor;
            if (cursor != null && cursor.moveToPosition(position)) {
                value = this.cursor.getLong(this.rowIdColumn);
            }
        }
        return value;
    }

    @Override
    public android.view.View getView(final int position, final android.view.View convertView, final android.view.ViewGroup parent) {
        // Requires a valid cursor and a reachable position, and hands either failure to
        // throwIllegalState. A given convertView is reused, so bindView must set every field of a
        // recycled view.
        if (this.dataValid) {
            if (this.cursor.moveToPosition(position)) {
                android.view.View view;
                if (convertView == null) {
                    view = this.newView(parent);
                } else {
                    view = convertView;
                }
                this.bindView(view, this.cursor);
                return view;
            }

            ConfigurableDispatcher.throwIllegalState("couldn't move cursor to position " + position);
            return null;
        }

        ConfigurableDispatcher.throwIllegalState("this should only be called when the cursor is valid");

        return null;
    }

}
