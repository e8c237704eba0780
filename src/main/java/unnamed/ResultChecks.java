package unnamed;

import kotlin.ResultKt;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime (kotlin.ResultKt, kotlinx.coroutines builders). */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
