/*
 * A continuation that resumes CollabApiRepository.load: it stores the result, marks label, and
 * calls load again with itself. A suspended marker is returned as it is; any other value is boxed.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation13 extends Continuation2 {
    public Object result;
    public int label;
    public final CollabApiRepository repository;

    public SuspendContinuation13(CollabApiRepository collabApiRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = collabApiRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, before load reads this
        // continuation.
        this.label |= 0x80000000;
        Object loaded = this.repository.load(this);
        if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loaded;
        }
        // Non-suspended results are wrapped through ResultBoxes before being returned.
        return ResultBoxes.box(loaded);
    }
}
