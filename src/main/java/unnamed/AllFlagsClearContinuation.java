/*
 * Combines four Boolean inputs into one Boolean: true only when the first is true and the other
 * three are all false. invoke takes the four flags plus a Continuation, copies them into a new
 * instance bound to that Continuation and runs invokeSuspend on it at once with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class AllFlagsClearContinuation extends LambdaContinuation implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean allowed;
    public boolean firstBlocked;
    public boolean secondBlocked;
    public boolean thirdBlocked;

    public AllFlagsClearContinuation(int parameterCount, Continuation completion) {
        super(parameterCount, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        boolean zBooleanValue3 = ((Boolean) obj3).booleanValue();
        boolean zBooleanValue4 = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) obj5;
        // A fresh instance per call keeps each call's flags apart, so concurrent calls never read
        // each other's fields; 5 matches the four flags plus the Continuation.
        AllFlagsClearContinuation allFlagsClearContinuation = new AllFlagsClearContinuation(5, continuation);
        allFlagsClearContinuation.allowed = zBooleanValue;
        allFlagsClearContinuation.firstBlocked = zBooleanValue2;
        allFlagsClearContinuation.secondBlocked = zBooleanValue3;
        allFlagsClearContinuation.thirdBlocked = zBooleanValue4;
        return allFlagsClearContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.allowed;
        boolean z2 = this.firstBlocked;
        boolean z3 = this.secondBlocked;
        boolean z4 = this.thirdBlocked;
        ViewUtils2.throwIfFailure(obj);
        // Example: (true, false, false, false) gives true; (true, false, true, false) gives false
        // because secondBlocked is set.
        return Boolean.valueOf(z && !z2 && !z3 && !z4);
    }
}
