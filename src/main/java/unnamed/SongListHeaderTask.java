package unnamed;

import android.view.View;

import tv.quasalia.widget.KaraokeSongListView;

/**
 * Adds one entry (a header or a section) to the karaoke song list; a main header with a view also
 * becomes the adapter's main header (TaskRunnable2 kind 5's body).
 */
public final class SongListHeaderTask implements Runnable {
    public final KaraokeSongListView view;
    public final ViewEntry entry;

    public SongListHeaderTask(KaraokeSongListView view, ViewEntry entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void run() {
        KaraokeSongListAdapter karaokeSongListAdapter2 = view.getSongAdapter();
        karaokeSongListAdapter2.getClass();
        entry.getClass();
        SongListItemType itemType = entry.listener;
        SongListItemType mainHeaderType = SongListItemType.MAIN_HEADER;
        // Only a MAIN_HEADER entry that has a view replaces mainHeader. Every entry,
        // header or not, is still appended.
        if (itemType == mainHeaderType) {
            View view = entry.view;
            if (view != null) {
                karaokeSongListAdapter2.mainHeader = view;
            }
        }
        AppLog.debug("kardebug, header added");
        karaokeSongListAdapter2.items.add(entry);
        karaokeSongListAdapter2.notifyDataSetChanged();
    }
}
