/*
 * Continuation for a suspended RemoteRepository.requestByName call. On resume it stores the
 * result, marks the label and calls requestByName again with itself.
 */
package unnamed;

public final class SuspendResultContinuation extends c92 {
    public Object result;
    public final RemoteRepository repository;
    public int label;

    public SuspendResultContinuation(RemoteRepository remoteRepository, c92 continuation) {
        super(continuation);
        this.repository = remoteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, which Kotlin's coroutine
        // convention uses to continue from saved state instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = this.repository.requestByName(null, this);
        // The suspension marker is passed on unchanged. Any other result is boxed.
        return suspendResult == jb2.COROUTINE_SUSPENDED ? suspendResult : ResultBoxes.box(suspendResult);
    }
}
