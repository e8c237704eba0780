/*
 * Holds the suspended state of a call to ContractRepository.fetch. When resumed, it stores the
 * incoming result, marks the label and calls fetch again with itself as the continuation. It
 * returns the suspend marker unchanged and boxes any other result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContractRepositoryContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ContractRepository repository;

    public ContractRepositoryContinuation(ContractRepository contractRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = contractRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetch(0L, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
