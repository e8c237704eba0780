package unnamed;

import tv.quasalia.widget.KaraokeSongListView;

/**
 * RunnableDispatcher kind 0's job (RunnableDispatcher stays out of the build, reason (b)): the
 * karaoke search page's list drops its rows before a search answer fills it again.
 */
public final class SongListClear implements Runnable {
    public final Object listView;

    public SongListClear(Object listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        KaraokeSongListAdapter adapter = ((KaraokeSongListView) listView).getSongAdapter();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }
}
