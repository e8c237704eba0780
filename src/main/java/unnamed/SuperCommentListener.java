/*
 * Links a super-comment queue to the broadcast fragment. canShowSuperComment answers by asking the
 * on-screen container to dismiss its current comment, and resetCommentState refreshes the view
 * model at index 0. onCommentReceived refreshes, starts coroutines in the view model's scope, then
 * reports the queue size over the live web socket.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import tv.quasalia.android.BroadcastUiFragment;
import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.service.data.SuperComment;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.widget.SuperCommentContainerView;

public final class SuperCommentListener implements SuperCommentQueueListener {
    public final BroadcastUiFragment fragment;

    public SuperCommentListener(final BroadcastUiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canShowSuperComment(final GiftCommentProtocol giftCommentProtocol) {
        final SuperCommentContainerView superCommentArea = this.fragment.getBinding().superCommentArea;
        // Dismissing under the container's monitor serializes it with other code locking the same
        // view.
        synchronized (superCommentArea) {
            return superCommentArea.dismissCurrent();
        }
    }

    @Override
    public void resetCommentState(final GiftCommentProtocol giftCommentProtocol) {
        this.fragment.getBroadcastViewModel().refreshByIndex(0);
    }

    @Override
    public void onCommentReceived(final GiftCommentProtocol superComment) {
        final BroadcastUiFragment fragment = this.fragment;
        fragment.getBroadcastViewModel().refreshByIndex(0);
        final LiveBroadcastViewModel broadcastViewModel = fragment.getBroadcastViewModel();
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(broadcastViewModel), null, null, new CommentProtocolTask(broadcastViewModel, superComment, null, 2), 3);
        // Only the SuperComment subtype gets the second task.
        if (superComment instanceof SuperComment) {
            final LiveBroadcastViewModel broadcastViewModel2 = fragment.getBroadcastViewModel();
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(broadcastViewModel2), null, null, new SuspendTaskLambda(broadcastViewModel2, (SuperComment)superComment, null, 28), 3);
        }
        try {
            final LiveWebSocket webSocket = fragment.getBroadcastViewModel().getWebSocket();
            final SuperCommentQueue queue = fragment.getBroadcastViewModel().superCommentQueue;
            final int queueSize;
            // Only the size is read under the queue's monitor, so the socket send runs without
            // holding the lock.
            synchronized (queue) {
                queueSize = queue.state.size;
            }
            webSocket.sendSuperCommentQueueInfo(queueSize);
        }
        catch (final LiveWebSocket.WebSocketNotAliveException ex) {
            // A dead socket is only logged; the refresh and tasks already started are not undone.
            AppLog.d(ex, ex.getMessage());
        }
    }
}
