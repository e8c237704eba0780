/*
 * Holds five three-argument suspend lambdas in one class, chosen by caseId. invoke builds a fresh
 * instance with the same caseId, arity 3 and the supplied continuation. It then runs that
 * instance's invokeSuspend with Unit and returns a fixed result. invokeSuspend passes its resume
 * value to throwIfFailure and returns Unit, or Boolean.FALSE for case 3.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MultiCaseSuspendLambda extends LambdaContinuation implements Function3<Object, Object, Object, Object> {

    /**
     * Picks the branch in both invoke and invokeSuspend; values 0 to 3 match their cases, and 4 or
     * any other value takes the default branch.
     */
    public final int caseId;

    public MultiCaseSuspendLambda(int i, Continuation continuation, int caseId) {
        super(i, continuation);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                Throwable error = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                // A new instance per call ties the caller's continuation to this one invocation.
                MultiCaseSuspendLambda multiCaseSuspendLambda = new MultiCaseSuspendLambda(3, continuation, 0);
                Unit unit = UnitResult.INSTANCE;
                multiCaseSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                long position = ((TimeoutValue) obj2).value;
                Continuation continuation2 = (Continuation) obj3;
                MultiCaseSuspendLambda multiCaseSuspendLambda2 = new MultiCaseSuspendLambda(3, continuation2, 1);
                Unit unit2 = UnitResult.INSTANCE;
                multiCaseSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                Number number = (Number) obj2;
                float value = number.floatValue();
                Continuation continuation3 = (Continuation) obj3;
                MultiCaseSuspendLambda multiCaseSuspendLambda3 = new MultiCaseSuspendLambda(3, continuation3, 2);
                Unit unit3 = UnitResult.INSTANCE;
                multiCaseSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                Throwable error2 = (Throwable) obj2;
                Continuation continuation4 = (Continuation) obj3;
                MultiCaseSuspendLambda multiCaseSuspendLambda4 = new MultiCaseSuspendLambda(3, continuation4, 3);
                Unit unit4 = UnitResult.INSTANCE;
                multiCaseSuspendLambda4.invokeSuspend(unit4);
                // Case 3 returns Boolean.FALSE instead of Unit, the same value its invokeSuspend
                // returns.
                return Boolean.FALSE;
            default:
                long position2 = ((TimeoutValue) obj2).value;
                Continuation continuation5 = (Continuation) obj3;
                MultiCaseSuspendLambda multiCaseSuspendLambda5 = new MultiCaseSuspendLambda(3, continuation5, 4);
                Unit unit5 = UnitResult.INSTANCE;
                multiCaseSuspendLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                // Each branch checks the resume value through throwIfFailure and then finishes at
                // once, with no suspension point.
                ViewUtils2.throwIfFailure(obj);
                return UnitResult.INSTANCE;
            case 1:
                ViewUtils2.throwIfFailure(obj);
                return UnitResult.INSTANCE;
            case 2:
                ViewUtils2.throwIfFailure(obj);
                return UnitResult.INSTANCE;
            case 3:
                ViewUtils2.throwIfFailure(obj);
                return Boolean.FALSE;
            default:
                ViewUtils2.throwIfFailure(obj);
                return UnitResult.INSTANCE;
        }
    }
}
