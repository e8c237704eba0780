package unnamed;

/**
 * Common supertype of several shrunk value classes that are built from a value and a kind
 * (CompleteSendBoardNewComment, JsonResponseWrapper ...); it keeps both.
 */
public abstract class ViewModelBinder {
    public final Object value;
    public final int kind;

    protected ViewModelBinder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
