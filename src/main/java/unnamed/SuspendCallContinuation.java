package unnamed;

public final class SuspendCallContinuation extends Continuation2 {
    public int label;
    public final SessionManager2 sessionManager;

    public SuspendCallContinuation(SessionManager2 sessionManager, Continuation2 continuation2) {
        super(continuation2);
        this.sessionManager = sessionManager;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.sessionManager.restoreSession(null, null, this);
    }
}
