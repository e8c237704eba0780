package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a suspended API call with what its callback got: the parsed answer, a failure the
 * caller checks for (an app failure value), or a kotlin.Result failure made by
 * kotlin.ResultKt.createFailure, which the resumed code throws. The value is handed on raw, as
 * compiled code passes a kotlin.Result to resumeWith.
 */
public final class Continuations {
    private Continuations() {
    }

    public static void resumeWithResult(Object result, CancellableContinuation call) {
        call.resumeWith(result);
    }

    public static void resumeWithFailure(Object failure, CancellableContinuation call) {
        call.resumeWith(failure);
    }

    public static void resumeWithValue(Object value, CancellableContinuation call) {
        call.resumeWith(value);
    }
}
