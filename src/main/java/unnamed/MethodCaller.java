/*
 * Calls a reflected method without a receiver: call rejects a null argument array, checks the
 * argument count, then invokes with a null target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodCaller extends ReflectiveMemberCaller implements CallableMethod {
    public MethodCaller(Method method, boolean isStaticCaller, int defaultMasks) {
        super(method, isStaticCaller, defaultMasks);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        args.getClass();
        NoticeUiKt.checkArgumentCount(this, args);
        return invokeMethod(null, args);
    }
}
