package unnamed;

import android.widget.Toast;

import tv.quasalia.android.BoardEditActivity;

/**
 * Shows a failed board post's message (SwitchCallback2 kind 3's error path, run after
 * BoardEditActivity's minimum display time) and leaves the screen open, its comment field enabled,
 * for another try.
 */
public final class ActivityMessageTask implements Runnable {
    public final int kind;
    public final BoardEditActivity activity;
    public final int messageRes;

    public ActivityMessageTask(BoardEditActivity activity, int messageRes, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        activity.hideLoading();
        // The send took the comment field; it is given back for the next try.
        activity.commentEdit.setEnabled(true);
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
    }
}
