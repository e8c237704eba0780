/*
 * Continuation object for the suspending execute call of FollowNotificationRequest. Each resume
 * stores the value and calls execute again with this continuation, so execute can carry on from
 * where it suspended.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final FollowNotificationRequest function;

    public ResultContinuation4(FollowNotificationRequest followNotificationRequest, ContinuationBase continuation) {
        super(continuation);
        this.function = followNotificationRequest;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the high bit of label before execute is entered again, keeping the other bits.
        this.label |= Integer.MIN_VALUE;
        // Both null arguments are passed as they are; the state that execute needs comes from this
        // continuation.
        Object outcome = this.function.execute(null, null, this);
        // A suspended marker passes through. Any other outcome is boxed as a kotlin.Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
