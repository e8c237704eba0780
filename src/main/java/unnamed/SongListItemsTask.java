package unnamed;

import java.util.List;

import tv.quasalia.widget.KaraokeSongListView;

/**
 * Appends a loaded page of rows to the karaoke song list and redraws it (posted on the list view;
 * TaskRunnable2 kind 4's body: TaskRunnable2 is left out, its media3 kinds reach library-private members).
 */
public final class SongListItemsTask implements Runnable {
    public final KaraokeSongListView view;
    public final List items;

    public SongListItemsTask(KaraokeSongListView view, List items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final void run() {
        KaraokeSongListAdapter karaokeSongListAdapter = view.getSongAdapter();
        // These getClass() calls act as null checks: a null adapter or list throws before
        // anything is added.
        karaokeSongListAdapter.getClass();
        items.getClass();
        karaokeSongListAdapter.items.addAll(items);
        karaokeSongListAdapter.notifyDataSetChanged();
    }
}
