/*
 * Forwards a click on a live comment row to the CommentListView's listener, choosing the callback
 * by variant. Variants 0 and 1 both report onCommentClicked, and any other value reports
 * onCommentAction. The listener is read from the view at click time rather than stored here, so
 * one set or cleared after construction is honoured. A null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.LiveComment;
import tv.quasalia.android.MovieCommentActivity.CommentListView;

public final class CommentClickListener implements View.OnClickListener {
    public final int variant;
    public final CommentListView commentListView;
    public final LiveComment comment;

    public CommentClickListener(CommentListView commentListView, LiveComment liveComment, int i) {
        this.variant = i;
        this.commentListView = commentListView;
        this.comment = liveComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        LiveComment liveComment = this.comment;
        final CommentListView commentListView = this.commentListView;
        switch (i) {
            case 0:
                LiveCommentListener liveCommentListener = commentListView.listener;
                if (liveCommentListener != null) {
                    liveCommentListener.onCommentClicked(liveComment);
                    return;
                }
                return;
            case 1:
                LiveCommentListener liveCommentListener2 = commentListView.listener;
                if (liveCommentListener2 != null) {
                    liveCommentListener2.onCommentClicked(liveComment);
                    return;
                }
                return;
            // Every variant other than 0 or 1, including negative values, lands here.
            default:
                LiveCommentListener liveCommentListener3 = commentListView.listener;
                if (liveCommentListener3 != null) {
                    liveCommentListener3.onCommentAction(liveComment);
                    return;
                }
                return;
        }
    }
}
