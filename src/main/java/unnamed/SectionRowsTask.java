package unnamed;

import java.util.List;

import tv.quasalia.widget.KaraokeSongListView;

/**
 * Shows a section's loaded rows (posted on the list by KaraokeListCallback; the first commit's merged
 * runnable kind 17, in no file of the tree): the rows go right under the section's header entry,
 * once; a header no longer in the list gets none.
 */
public final class SectionRowsTask implements Runnable {
    public final KaraokeSongListView listView;
    public final ViewEntry header;
    public final List rows;

    public SectionRowsTask(KaraokeSongListView listView, ViewEntry header, List rows) {
        this.listView = listView;
        this.header = header;
        this.rows = rows;
    }

    @Override
    public void run() {
        KaraokeSongListAdapter adapter = listView.getSongAdapter();
        int index = adapter.items.indexOf(header);
        if (index < 0) {
            return;
        }
        adapter.items.removeAll(rows);
        adapter.items.addAll(index + 1, rows);
        adapter.notifyDataSetChanged();
    }
}
