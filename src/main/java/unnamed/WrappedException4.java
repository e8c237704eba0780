package unnamed;

public final class WrappedException4 extends BaseException {
    /**
     * Both constructors pass 0 as the last argument to the base class.
     */
    public WrappedException4(String message) {
        super(message, 0);
    }

    public WrappedException4(String str, Throwable th) {
        super(str, th, 0);
    }
}
