/*
 * Wraps a float size that must be greater than zero, and the constructor checks this using
 * DpValue.compareFloats. Equality uses DpValue.isEqual, while the hash uses Float.hashCode.
 */
package unnamed;

public final class PositiveSize {
    public final float value;

    public PositiveSize(float value) {
        this.value = value;
        if (DpValue.compareFloats(value, 0.0F) > 0) {
            return;
        }
        // Zero and negative values reach this failure. The value field is assigned before the
        // check runs.
        ConfigurableDispatcher.fail("Provided size should be larger than zero.");
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PositiveSize) {
            float otherValue = ((PositiveSize) object).value;
            if (DpValue.isEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }
}
