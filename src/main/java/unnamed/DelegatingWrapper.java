/*
 * Wraps another BaseWrapper, kept as a delegate fixed at construction.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {

    public final BaseWrapper delegate;

    public DelegatingWrapper(BaseWrapper delegate) {
        this.delegate = delegate;
    }
}
