/*
 * Wraps a WrappedSource, adding nothing beyond what BaseWrapper provides.
 */
package unnamed;

public final class ScaledWrapper extends BaseWrapper {
    public ScaledWrapper(WrappedSource source) {
        super(source);
    }
}
