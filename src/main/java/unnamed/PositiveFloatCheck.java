/*
 * A suspend lambda that reports whether a number's float value is positive. invoke builds a fresh
 * instance holding that value and runs its body at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PositiveFloatCheck extends LambdaContinuation implements Function2<Object, Object, Object> {
    public float value;

    public PositiveFloatCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        PositiveFloatCheck check = new PositiveFloatCheck(2, continuation);
        check.value = ((Number)input).floatValue();
        return check;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        return ((PositiveFloatCheck)this.create(((Number)input).floatValue(), ((Continuation)continuation))).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure.
        ViewUtils2.throwOnFailure(result);
        // 0, -0.0 and NaN all give false.
        return this.value > 0.0F;
    }
}
