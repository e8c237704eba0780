/*
 * Receives item events from the karaoke song-select screen and acts on the host fragment. Choosing
 * an artist or a keyword section builds a KaraokeSimpleListDialog whose arguments carry a title
 * and a parcelable list type. The dialog marks the music playing in KaraokeSession and is shown
 * through the host. Bookmark changes are pushed to the list panels on the other pager pages, and
 * plain selections go to the host's presenter when it has one.
 */
package tv.quasalia.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Objects;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;

import unnamed.KaraokeSongSelectFragment;
import unnamed.EventLiveBinding;
import unnamed.KaraokeItemCallback;
import unnamed.KaraokeListPanel;
import unnamed.ListPresenter;
import unnamed.ViewEntry;

public final class KaraokeItemListener implements KaraokeItemCallback {

    public final KaraokeSongSelectFragment host;

    public KaraokeItemListener(KaraokeSongSelectFragment fr) {
        this.host = fr;
    }

    // Opens the music list of the selected artist
    @Override
    public final void onArtistSelected(Karaoke data) {
        // The cast assumes this callback only receives artists, otherwise it throws
        // ClassCastException.
        Karaoke.Artist artist = (Karaoke.Artist) data;
        Object[] ARTIST_00 = new Object[]{artist.name, this.host.getString(2131952629)};
        // Joins the name and a resource string with a space, so the artist "X" gives "X " followed
        // by that string.
        String title = String.format("%s %s", Arrays.copyOf(ARTIST_00, ARTIST_00.length));
        KaraokeSimpleListDialog.KaraokeListType.ArtistId listType = new KaraokeSimpleListDialog.KaraokeListType.ArtistId(artist.id);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("list_type", listType);
        KaraokeSimpleListDialog dialog = new KaraokeSimpleListDialog();
        dialog.setArguments(args);
        Karaoke playingMusic = KaraokeSession.playingMusic;
        // -1 when nothing is playing.
        dialog.selectedMusicId = playingMusic != null ? playingMusic.id : -1;
        KaraokeSongSelectFragment.showListDialog(this.host, dialog);
        this.host.hideKeyboard();
    }

    // Opens the full list of results for the current search keyword
    @Override
    public final void onKeywordSectionSelected(ViewEntry item) {
        // A null item gives a null tag, which never equals the non-null resource string, so
        // isTagMatched is false.
        String tag = item != null ? item.tag : null;
        boolean isTagMatched = Objects.equals(tag, this.host.getString(2131952636));
        this.host.hideKeyboard();
        Object[] formatArgs = new Object[]{KaraokeSession.currentSearchKeyword, this.host.getString(2131952631)};
        String title = String.format("%s %s", Arrays.copyOf(formatArgs, formatArgs.length));
        // Throws NullPointerException when no search keyword is set, even though the title above
        // has already been formatted with "null".
        KaraokeSimpleListDialog.KaraokeListType.Keyword listType = new KaraokeSimpleListDialog.KaraokeListType.Keyword(isTagMatched, Objects.requireNonNull(KaraokeSession.currentSearchKeyword));
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("list_type", listType);
        KaraokeSimpleListDialog dialog = new KaraokeSimpleListDialog();
        dialog.setArguments(args);
        Karaoke playingMusic = KaraokeSession.playingMusic;
        dialog.selectedMusicId = playingMusic != null ? playingMusic.id : -1;
        KaraokeSongSelectFragment.showListDialog(this.host, dialog);
    }

    /**
     * No-op: section visibility needs no handling here.
     */
    @Override
    public final void onSectionShown(ViewEntry data) {
    }

    @Override
    public final void onSectionHidden(ViewEntry info) {
    }

    // Reflects a bookmark change on every page except the visible one
    @Override
    public final void onBookmarkChanged(Karaoke data) {
        int i = 0;
        // Loops over the adapter's page count and indexes pageViews with it, so pageViews must
        // hold at least that many entries.
        for(int count = this.host.pagerAdapter.getCount(); i < count; ++i) {
            View v = (View)this.host.pageViews.get(i);
            EventLiveBinding binding = this.host.binding;

            // The visible page is skipped, and only pages that are KaraokeListPanel instances are
            // touched.
            if (i != ((ViewPager)binding.pager).getCurrentItem() && v instanceof KaraokeListPanel) {
                KaraokeListPanel favoriteView = (KaraokeListPanel)v;
                Karaoke.Music music = (Karaoke.Music)data;
                // Passes the negation of the music's isBookmarked flag to each panel.
                favoriteView.getListView().updateBookmark(music.id, !music.isBookmarked);
            }
        }

    }

    @Override
    public final void onItemSelected(Karaoke data) {
        // Without a presenter the selection is dropped.
        ListPresenter presenter = this.host.presenter;
        if (presenter != null) {
            presenter.onItemSelected(data);
        }

    }
}
