package tv.quasalia.dialog;

import unnamed.KaraokeDialog;
import unnamed.KaraokeDialogCallback;

/**
 * Holds the host dialog for the callback and declares no methods of its own.
 */
public final class KaraokeHostHolder implements KaraokeDialogCallback {
    public final KaraokeDialog host;

    public KaraokeHostHolder(KaraokeDialog host) {
        this.host = host;
    }
}
