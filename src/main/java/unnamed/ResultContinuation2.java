/*
 * Continuation that resumes FootprintApi.fetch. It saves the result, sets the sign bit of label
 * (the usual Kotlin resume marker) and boxes any outcome that is not a suspension.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final FootprintApi api;

    public ResultContinuation2(FootprintApi api, Continuation2 completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = this.api.fetch(this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
