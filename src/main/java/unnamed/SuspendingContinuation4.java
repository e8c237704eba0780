package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation4 extends ContinuationBase {
    public final FootprintApi owner;
    public Object result;
    public int label;

    public SuspendingContinuation4(FootprintApi owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering fetch with this continuation. A suspended
        // marker passes through; any other value is boxed as a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        value = this.owner.fetch(0L, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.box(value);
    }
}
