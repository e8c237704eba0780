/*
 * Suspend state for CollabApiRepository.submitList: on resume it stores the result, flags the
 * label, and calls submitList again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchSuspendState extends Continuation2 {
    public final CollabApiRepository owner;
    public Object result;
    public int label;

    public FetchSuspendState(CollabApiRepository collabApiRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = collabApiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so submitList reuses it rather than
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.submitList(null, this);
        // Non-suspended results are boxed.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.box(value);
    }
}
