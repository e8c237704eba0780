package unnamed;

/**
 * A scroll logic (Compose's ScrollingLogic, whose performScroll is private there): current is the
 * scroll scope it scrolls in; update scrolls that scope by offset (a packed Offset) from source
 * (1, user input) and answers the part consumed. No file of the tree shows an implementer.
 */
public abstract class TimeSourceState {
    public Object current;

    public abstract long update(Object scope, long offset, int source);
}
