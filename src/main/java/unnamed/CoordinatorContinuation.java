/*
 * Continuation for EventRepository.callCoordinator. Each resume stores the result, sets the sign
 * bit of label and calls callCoordinator again. It returns COROUTINE_SUSPENDED unchanged and boxes
 * any other value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoordinatorContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final EventRepository repository;

    public CoordinatorContinuation(EventRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object callCoordinator = this.repository.callCoordinator(this);
        return callCoordinator == CoroutineSingletons.COROUTINE_SUSPENDED ? callCoordinator : ResultBoxes.box(callCoordinator);
    }
}
