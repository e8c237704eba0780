/*
 * A suspend lambda of three arguments that turns a count and a flag into one Boolean. The result
 * is true when the count is at least one or the flag is set.
 */
package tv.quasalia.android;

import kotlin.coroutines.Continuation;

import unnamed.LambdaContinuation;
import unnamed.ViewUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LoginBonusCountSuspendFunction extends LambdaContinuation implements Function3<Object, Object, Object, Object> {
    public int count;
    public boolean forceShow;

    public LoginBonusCountSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object count, Object forceShow, Object continuation) {
        // Each call builds a fresh instance holding the unboxed arguments and runs it at once, so
        // calls share no state. A null forceShow throws when it is unboxed.
        int intValue = ((Number) count).intValue();
        boolean z = (Boolean) forceShow;
        LoginBonusCountSuspendFunction l1 = new LoginBonusCountSuspendFunction(3, (Continuation) continuation);
        l1.count = intValue;
        l1.forceShow = z;
        return l1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.count;
        boolean z = this.forceShow;
        ViewUtils2.throwIfFailure(obj);
        // For example, count 0 with forceShow false gives false. Count 0 with forceShow true, or
        // count 3 with either flag, gives true.
        return i >= 1 || z;
    }
}
