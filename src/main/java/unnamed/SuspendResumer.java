/*
 * Coroutine continuation that re-enters BroadcastFinishedViewModel.fetchViewerRanking with the
 * value it was resumed with.
 */
package unnamed;

public final class SuspendResumer extends ContinuationBase {
    public Object result;
    public int state;
    public final BroadcastFinishedViewModel owner;

    public SuspendResumer(BroadcastFinishedViewModel broadcastFinishedViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = broadcastFinishedViewModel;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so fetchViewerRanking knows it is being resumed
        // rather than called afresh.
        this.state |= Integer.MIN_VALUE;
        return BroadcastFinishedViewModel.fetchViewerRanking(this.owner, this);
    }
}
