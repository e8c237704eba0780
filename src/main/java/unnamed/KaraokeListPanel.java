/*
 * Base panel for a karaoke song list: a full-size list view with a centred progress spinner on
 * top. It also tracks which row shows the playing state. init must run first, because getListView
 * and getProgressBar throw while their fields are unset. currentMusicId names the row marked as
 * playing. refreshPlaybackState syncs it with the shared KaraokeSession and sets the log source
 * type from the exact subclass. pause and onMusicChanged move the mark as playback changes.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.log.SelectKaraokeMusicLog;
import tv.quasalia.widget.KaraokeSongListView;

public abstract class KaraokeListPanel extends FrameLayout implements KaraokeListPage {
    public KaraokeSongListView listView;
    public SectionClickListener listener;
    public ProgressBar progressBar;
    public List<Karaoke> itemList = new ArrayList<>();
    /**
     * Stays 0 until a refresh or music change sets it; a negative value means no row.
     * refreshPlaybackState and onMusicChanged skip list calls for negative ids.
     */
    public int currentMusicId;

    public KaraokeListPanel(Context context) {
        super(context);
    }

    /**
     * Adds the list first and the spinner second, so the spinner draws above the list. Each call
     * adds new children, so call it once.
     */
    public void init(Context context) {
        // -1 is MATCH_PARENT, so the panel fills its parent; the spinner below uses -2,
        // WRAP_CONTENT.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        KaraokeSongListView karaokeSongListView = new KaraokeSongListView(context, null);
        karaokeSongListView.setRowInteractionListener(new RowInteractionAdapter(this));
        setListView(karaokeSongListView);
        addView(getListView());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 17 is Gravity.CENTER.
        layoutParams.gravity = 17;
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(layoutParams);
        // Posted, so the tint runs later from the view's message queue rather than during init.
        progressBar.post(new SpinnerTintTask(progressBar, 2131100524));
        // 8 is View.GONE: the spinner starts hidden and takes no space.
        progressBar.setVisibility(8);
        setProgressBar(progressBar);
        addView(getProgressBar());
    }

    @Override // unnamed.KaraokeListPage
    public final void scrollToRow(int i) {
        getListView().moveToRow(i);
    }

    /**
     * Same effect as setListener.
     */
    public final void setRowInteractionListener(SectionClickListener sectionClickListener) {
        this.listener = sectionClickListener;
    }

    /**
     * Reconciles the list with KaraokeSession. Example: the session is playing song 7 while
     * currentMusicId is 3. Row 3 is cleared, row 7 is marked, and currentMusicId ends at 7.
     */
    public void refreshPlaybackState() {
        Karaoke karaoke = KaraokeSession.playingMusic;
        // When nothing is playing, only the current row is cleared. When the same song is still
        // playing, the list is left alone.
        if (!KaraokeSession.isPlaying) {
            int current = this.currentMusicId;
            if (current >= 0) {
                getListView().setPlayingState(this.currentMusicId, false);
            }
        } else if (karaoke != null && karaoke.id != this.currentMusicId) {
            int current = this.currentMusicId;
            if (current >= 0) {
                getListView().setPlayingState(this.currentMusicId, false);
            }
            int playingId = KaraokeSession.playingMusic.id;
            this.currentMusicId = playingId;
            if (playingId >= 0) {
                getListView().setPlayingState(this.currentMusicId, true);
            }
        }
        // Runs on every path, so the id follows the session's song, or -1 with none, even when the
        // list was not touched.
        this.currentMusicId = karaoke != null ? karaoke.id : -1;
        // Compares the exact runtime class. A subclass of one of these classes matches no branch
        // and leaves the source type unchanged.
        if (SongListHeaderView.class.equals(getClass())) {
            SelectKaraokeMusicLog.setSourceType("search");
        } else if (BannerRowView.class.equals(getClass())) {
            SelectKaraokeMusicLog.setSourceType("recent");
        } else if (ArtistRowView.class.equals(getClass())) {
            SelectKaraokeMusicLog.setSourceType("bookmark");
        } else if (MusicRowView.class.equals(getClass())) {
            SelectKaraokeMusicLog.setSourceType("artist");
        } else if (MusicRowView.class.equals(getClass())) {
            SelectKaraokeMusicLog.setSourceType("library");
        }
    }

    public final List<Karaoke> getItemList() {
        return this.itemList;
    }

    public final void setItemList(List<Karaoke> list) {
        this.itemList = list;
    }

    /**
     * Fails through Checks.throwUninitialized rather than returning null when init has not set the
     * list view.
     */
    public final KaraokeSongListView getListView() {
        KaraokeSongListView karaokeSongListView = this.listView;
        if (karaokeSongListView != null) {
            return karaokeSongListView;
        }
        Checks.throwUninitialized("listView");
        throw null;
    }

    public final void setListView(KaraokeSongListView karaokeSongListView) {
        this.listView = karaokeSongListView;
    }

    public final SectionClickListener getListener() {
        return this.listener;
    }

    public final void setListener(SectionClickListener sectionClickListener) {
        this.listener = sectionClickListener;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            return progressBar;
        }
        Checks.throwUninitialized("progressBar");
        throw null;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Clears the mark without a negative check and keeps currentMusicId, so a later
     * onMusicChanged(null) re-marks the same row.
     */
    @Override // unnamed.KaraokeListPage
    public final void pause() {
        getListView().setPlayingState(this.currentMusicId, false);
    }

    @Override // unnamed.KaraokeListPage
    public final void onMusicChanged(Karaoke.Music music) {
        // A null music re-marks the remembered row as playing, if there is one.
        if (music == null) {
            int current = this.currentMusicId;
            if (current >= 0) {
                getListView().setPlayingState(this.currentMusicId, true);
                return;
            }
            return;
        }
        // Otherwise the old row is cleared before the new id is stored and marked. The new id is
        // marked even if it is negative.
        int current = this.currentMusicId;
        if (current >= 0) {
            getListView().setPlayingState(this.currentMusicId, false);
        }
        int musicId = music.id;
        this.currentMusicId = musicId;
        getListView().setPlayingState(this.currentMusicId, true);
    }
}
