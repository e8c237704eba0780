/*
 * At class load, tries to build an asynchronous Handler on the main looper by calling
 * Handler.createAsync through reflection. On success the handler is wrapped in a
 * DelayedRunnableHolder.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandlers {
    public static final int DURATION_SHORT;

    private static volatile Choreographer choreographer;

    static {
        DURATION_SHORT = 0;
        Object handlerResult;
        // Any failure, including a missing createAsync method, is caught and turned into a Result
        // failure, which then yields null instead of a holder.
        try {
            handlerResult = new DelayedRunnableHolder(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable failure) {
            handlerResult = ResultKt.createFailure(failure);
        }
        DelayedRunnableHolder handler = (DelayedRunnableHolder) (handlerResult instanceof Result.Failure ? null : handlerResult);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            Class[] parameterTypes = {Looper.class};
            // createAsync is static, so it is invoked with a null receiver; lookup and invocation
            // errors are rethrown unchecked through sneakyThrow.
            Object result = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            return (Handler) result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
