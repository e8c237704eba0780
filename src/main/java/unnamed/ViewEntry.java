/*
 * Pairs a view with a tag and a SongListItemType listener, none of which change after
 * construction, plus four boolean flags that start false.
 */
package unnamed;

import android.view.View;

public final class ViewEntry {

    public final SongListItemType listener;

    public final String tag;

    public final View view;

    public boolean ready;
    public boolean attached;
    public boolean pending;
    public boolean dirty;

    public ViewEntry(SongListItemType listener, View view, String tag) {
        this.listener = listener;
        this.view = view;
        this.tag = tag;
    }
}
