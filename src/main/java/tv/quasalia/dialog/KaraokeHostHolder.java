/*
 * Adapter that holds the song-select fragment as a KaraokeDialogCallback and declares nothing
 * beyond its constructor.
 */
package tv.quasalia.dialog;

import unnamed.KaraokeSongSelectFragment;
import unnamed.KaraokeDialogCallback;

public final class KaraokeHostHolder implements KaraokeDialogCallback {
    public final KaraokeSongSelectFragment host;

    public KaraokeHostHolder(KaraokeSongSelectFragment host) {
        this.host = host;
    }
}
