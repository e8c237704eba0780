/*
 * Callable wrapper over a reflected Method whose kind decides how the incoming argument array is
 * split into a receiver and parameters. The one-argument constructor fixes kind 0 with bound false
 * and mask 6. Every kind checks the argument count against this caller before handing off to
 * invokeMethod.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodFunction extends ReflectiveMemberCaller {
    public final int kind;

    public MethodFunction(Method method) {
        super(method, false, 6);
        this.kind = 0;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 treats args[0] as the receiver and the rest as parameters. For example, ["r",
            // 5] gives receiver "r" and parameters [5]. A one-element array gives an empty
            // parameter array.
            case 0:
                NoticeUiKt.checkArgumentCount(this, args);
                return invokeMethod(args[0], args.length <= 1 ? new Object[0] : EnumUtils.copyRange(args, 1, args.length));
            // Kind 1 checks the first element as the receiver but still invokes with a null
            // receiver, passing only the remaining elements.
            case 1:
                NoticeUiKt.checkArgumentCount(this, args);
                checkReceiver(EnumUtils.firstElement(args));
                return invokeMethod(null, args.length <= 1 ? new Object[0] : EnumUtils.copyRange(args, 1, args.length));
            // Any other kind invokes with a null receiver and the whole array as parameters.
            default:
                NoticeUiKt.checkArgumentCount(this, args);
                return invokeMethod(null, args);
        }
    }

    public MethodFunction(Method method, boolean bound, int mask, int kind) {
        super(method, bound, mask);
        this.kind = kind;
    }
}
