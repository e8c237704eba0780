/*
 * Wraps a BigInteger as a BigNumberProvider of kind 1, with equality and hashing taken from the
 * wrapped number.
 */
package unnamed;

import java.math.BigInteger;

public final class IntegerValue implements BigNumberProvider {

    public final BigInteger value;

    public IntegerValue(BigInteger value) {
        this.value = value;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final BigInteger getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegerValue)) {
            return false;
        }
        // Compares numeric value, so two wrappers of 10 built separately are equal; a null value
        // in this wrapper throws NullPointerException here and in hashCode.
        return this.value.equals(((IntegerValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
