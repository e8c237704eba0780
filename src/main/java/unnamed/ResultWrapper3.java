package unnamed;

/** kotlin.Result.exceptionOrNull on a raw result value, under the name its callers use. */
public final class ResultWrapper3 {
    private ResultWrapper3() {
    }

    public static Throwable exceptionOf(Object result) {
        return ResultUtils.exceptionOrNull(result);
    }
}
