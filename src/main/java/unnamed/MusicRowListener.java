package unnamed;

import tv.quasalia.service.data.Karaoke;

/**
 * A music row's listener in the karaoke song list (KaraokeSongListAdapter, view type 2): the row's
 * tap and its favorite button go to the adapter's current listener, read on every call so that a
 * listener set later takes effect; with no listener nothing happens.
 */
public final class MusicRowListener implements SectionClickListener {
    public final KaraokeSongListAdapter adapter;

    public MusicRowListener(KaraokeSongListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onKaraokeClick(Karaoke item) {
        SectionClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onKaraokeClick(item);
        }
    }

    @Override
    public void onKaraokeAction(Karaoke item) {
        SectionClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onKaraokeAction(item);
        }
    }
}
