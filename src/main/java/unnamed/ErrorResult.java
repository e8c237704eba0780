package unnamed;

public final class ErrorResult extends IndexedItem {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        // Throws NullPointerException for a null error before the base constructor runs.
        error.getClass();
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}
