/*
 * Binds BoardCommentCallbacks to a single BoardCommentActivity, which is held in the final
 * activity field.
 */
package unnamed;

import tv.quasalia.android.BoardCommentActivity;

public final class BoardCommentRouter implements BoardCommentCallbacks {
    public final BoardCommentActivity activity;

    public BoardCommentRouter(BoardCommentActivity activity) {
        this.activity = activity;
    }

}
