/*
 * Continuation for a suspended PopupNoticeViewModel.fetchNotices call. It holds the interval,
 * time, page and result fields kept across suspension. On resume it stores the result, sets the
 * sign bit of stateBits and calls fetchNotices again with 0L and 0 and itself.
 */
package unnamed;

public final class SuspendLoopContinuation extends Continuation2 {
    public final PopupNoticeViewModel owner;
    public long savedActionSelectInterval;
    public long savedActionTimeMillis;
    public int savedFetchPage;
    public Object savedResult;
    public int stateBits;

    public SuspendLoopContinuation(PopupNoticeViewModel popupNoticeViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = popupNoticeViewModel;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The zero arguments are what this resume path passes. The call receives this
        // continuation, whose fields remain available.
        return PopupNoticeViewModel.fetchNotices(this.owner, 0L, 0, this);
    }
}
