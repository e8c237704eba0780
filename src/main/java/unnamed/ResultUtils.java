package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime (kotlin.ResultKt, kotlinx.coroutines builders). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.Result.exceptionOrNull on a raw result value: the failure's exception, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** kotlin.ResultKt.createFailure: the raw failure value that holds exception. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
