package unnamed;

public final class SuspendContinuation5 extends Continuation2 {
    public Object result;
    public int label;
    public final PlayerController owner;

    public SuspendContinuation5(PlayerController playerController, Continuation2 continuation2) {
        super(continuation2);
        this.owner = playerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runPositionLoop with this continuation.
        // The method always returns COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        this.owner.runPositionLoop(this);
        return jb2.COROUTINE_SUSPENDED;
    }
}
