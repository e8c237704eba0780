/*
 * A throttled click handler for one karaoke list entry. When the owning layout has a listener, it
 * opens a KaraokeSimpleListDialog whose arguments carry the entry's title and list id. It then
 * marks the song now playing as selected, shows the dialog through the host and records "list" as
 * the selection source. With no listener, the click does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import tv.quasalia.dialog.KaraokeHostHolder;
import tv.quasalia.dialog.KaraokeSimpleListDialog;
import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.log.SelectKaraokeMusicLog;

public final class KaraokeListClickListener
extends ThrottledClickListener {
    public final LoadingFrameLayout fragment;
    public final KaraokeListEntry item;

    public KaraokeListClickListener(LoadingFrameLayout loadingFrameLayout, KaraokeListEntry configHolder6) {
        this.fragment = loadingFrameLayout;
        this.item = configHolder6;
    }

    @Override
    public final void onThrottledClick(View view) {
        KaraokeDialogCallback listener = this.fragment.getListener$app_release();
        if (listener != null) {
            // The listener is cast to KaraokeHostHolder, so any other listener type fails here
            // with a ClassCastException.
            KaraokeHostHolder holder = (KaraokeHostHolder)listener;
            KaraokeListEntry item = this.item;
            String title = item.title;
            KaraokeSimpleListDialog.KaraokeListType.ListId listId = new KaraokeSimpleListDialog.KaraokeListType.ListId(item.listId);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putParcelable("list_type", listId);
            KaraokeSimpleListDialog dialog = new KaraokeSimpleListDialog();
            dialog.setArguments(bundle);
            Karaoke playingMusic = KaraokeSession.playingMusic;
            // -1 is used when no song is playing.
            dialog.selectedMusicId = playingMusic != null ? playingMusic.id : -1;
            KaraokeSongSelectFragment.showListDialog(holder.host, dialog);
            SelectKaraokeMusicLog.setSourceType("list");
        }
    }
}
