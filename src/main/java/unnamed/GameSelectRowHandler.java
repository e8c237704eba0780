package unnamed;

import android.text.Editable;

/**
 * The game select row's merged listener that GiftViewModel2 keeps as its clickHandler (kind 6).
 * The first commit names it FollowState, a name the build's movie-page follow state enum holds;
 * its other kinds are in no file. Kind 6 is the mirroring prepare dialog's title watcher (its
 * binding sets the view model's clickHandler on the title field): the characters left of the
 * title's 25 go to the view model's count (downloadProgress, 25 at the start), which the dialog
 * shows (GUESS: kind 6's body is in no file; 25 is the count's start and the one the binding
 * shows as none typed).
 */
public final class GameSelectRowHandler implements TextChangedListener {
    public final Object owner;
    public final int kind;

    public GameSelectRowHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (kind == 6) {
            ((GiftViewModel2) owner).downloadProgress.setValue(25 - text.length());
        }
    }
}
