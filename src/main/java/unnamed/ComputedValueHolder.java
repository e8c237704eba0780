/*
 * Adapts a Function1 to ComputedValue: compute hands the CompositionLocalMap to the function and
 * returns its result. equals, hashCode and toString all go through the wrapped function, so two
 * holders are equal exactly when their functions are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValueHolder implements ComputedValue {
    public final Function1 compute;

    public ComputedValueHolder(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object compute(CompositionLocalMap map) {
        return this.compute.invoke(map);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ComputedValueHolder) {
            ComputedValueHolder computedValueHolder = (ComputedValueHolder)other;
            if (this.compute.equals(computedValueHolder.compute)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + compute + ")";
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }
}
