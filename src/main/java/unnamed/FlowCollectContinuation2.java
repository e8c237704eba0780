package unnamed;

public final class FlowCollectContinuation2 extends c92 {
    public int labelState;
    public final CoroutineDelegate source;
    public Object result;

    public FlowCollectContinuation2(CoroutineDelegate coroutineDelegate, c92 continuation) {
        super(continuation);
        this.source = coroutineDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        // Asks for a zero delay. A suspended marker is returned unchanged, and any other result is
        // wrapped in rqa.
        Object awaitDelay = this.source.awaitDelay(0L, this);
        if (awaitDelay == jb2.COROUTINE_SUSPENDED) {
            return awaitDelay;
        }
        return ResultBoxes.box(awaitDelay);
    }
}
