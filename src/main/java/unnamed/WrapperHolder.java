/*
 * Implements Wrapper by keeping only the PlaceholderImpl passed to its constructor.
 */
package unnamed;

public final class WrapperHolder implements Wrapper {
    public final PlaceholderImpl delegate;

    public WrapperHolder(PlaceholderImpl placeholderImpl) {
        this.delegate = placeholderImpl;
    }
}
