package unnamed;

/**
 * Keeps the PlaceholderImpl it was created with and adds no behaviour of its own.
 */
public final class DelegatingHolder2 implements HolderCallback {
    public final PlaceholderImpl owner;

    public DelegatingHolder2(PlaceholderImpl placeholderImpl) {
        this.owner = placeholderImpl;
    }
}
