package unnamed;

/** kotlin.Result.exceptionOrNull on a raw result value, under the name its callers use. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return ResultUtils.exceptionOrNull(result);
    }
}
