/*
 * Continuation state for CollabApiRepository.getPrimaryRequest, resumed with a result and
 * re-entering that call.
 */
package unnamed;

public final class SuspendStep extends c92 {
    public final CollabApiRepository repository;
    public Object result;
    public int label;

    public SuspendStep(CollabApiRepository collabApiRepository, c92 continuation) {
        super(continuation);
        this.repository = collabApiRepository;
    }

    @Override // unnamed.c92
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumed call, so getPrimaryRequest reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object primaryRequest = this.repository.getPrimaryRequest(this);
        // A suspension marker passes through; any other result goes through ResultBoxes.box.
        return primaryRequest == jb2.COROUTINE_SUSPENDED ? primaryRequest : ResultBoxes.box(primaryRequest);
    }
}
