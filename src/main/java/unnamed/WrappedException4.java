package unnamed;

public final class WrappedException4 extends BaseException {
    /**
     * Both constructors pass their arguments on to the base class.
     */
    public WrappedException4(String message) {
        super(message);
    }

    public WrappedException4(String str, Throwable th) {
        super(str, th);
    }
}
