/*
 * Holds the saved state of a suspended LiveProfileDialogFragment2.fetchProfile call and resumes it
 * by calling fetchProfile again with this object.
 */
package unnamed;

public final class FetchContinuation extends Continuation2 {
    public LiveProfileDialogFragment2 pendingFragment;
    public long pendingValue;
    public Object result;
    public int stateBits;
    public final LiveProfileDialogFragment2 fragment;

    public FetchContinuation(LiveProfileDialogFragment2 liveProfileDialogFragment, Continuation2 continuation) {
        super(continuation);
        this.fragment = liveProfileDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this continuation as resumed, so fetchProfile continues from its
        // saved state instead of starting over.
        this.stateBits |= Integer.MIN_VALUE;
        return LiveProfileDialogFragment2.fetchProfile(this.fragment, null, null, 0L, this);
    }
}
