package unnamed;

/**
 * The karaoke dialog's callback type; KaraokeHostHolder, which keeps the host dialog, is the only
 * implementation and no caller invokes a member of it.
 */
public interface KaraokeDialogCallback {
}
