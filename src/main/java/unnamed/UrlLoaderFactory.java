/*
 * Subclass of FocusUtils that only stores a LazyProvider given at construction.
 */
package unnamed;

public final class UrlLoaderFactory extends FocusUtils {
    public final LazyProvider factory;

    public UrlLoaderFactory(LazyProvider factory) {
        this.factory = factory;
    }
}
