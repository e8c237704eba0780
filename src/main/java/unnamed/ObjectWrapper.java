package unnamed;

/**
 * R8's name for a small holder of one target and a kind. The recommend list's adapter
 * (PortraitImageAdapter) hands each thumbnail holder one (kind 15, the adapter) as its click
 * action; the thumbnail's click (ClickActionListener5 kind 19) reads the adapter back from it.
 */
public final class ObjectWrapper {
    public final int kind;
    public final Object target;

    public ObjectWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
