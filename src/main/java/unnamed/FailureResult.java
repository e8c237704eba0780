package unnamed;

/**
 * The app's failure value (o64) under the name that the API callbacks use; error is its payload.
 * INSTANCE carries none. (Where the code means kotlin.Result's failure, the callers use
 * kotlin.ResultKt.createFailure instead.)
 */
public final class FailureResult extends o64 {
    public static final FailureResult INSTANCE = new FailureResult(null);

    public final Object error;

    public FailureResult(Object error) {
        super(error);
        this.error = error;
    }
}
