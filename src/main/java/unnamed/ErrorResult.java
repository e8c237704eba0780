package unnamed;

public final class ErrorResult extends IndexedItem {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(Integer.MAX_VALUE);
        // Throws NullPointerException for a null error.
        error.getClass();
        this.error = error;
    }
}
