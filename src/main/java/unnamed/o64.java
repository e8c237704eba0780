package unnamed;

/**
 * The app's failure value: what a request step hands back in place of its result when it fails
 * (callers test {@code instanceof o64}). {@code a} holds what went wrong: an exception, the
 * ApiError, a parsed error body, a message or Unit. Unlike kotlin.Result's failure it may hold
 * any value.
 */
public class o64 {
    public final Object a;

    public o64(Object a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ')';
    }
}
