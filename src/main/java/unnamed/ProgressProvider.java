/*
 * On each call, returns the source's current state value, converted from any Number to a float.
 */
package unnamed;

public final class ProgressProvider implements FloatSupplier {
    public final ProgressSource source;

    public ProgressProvider(ProgressSource progressSource) {
        this.source = progressSource;
    }

    @Override
    public final float invoke() {
        return ((Number) this.source.state.get()).floatValue();
    }
}
