/*
 * Number provider that pairs an inner provider with an exponent table. The modulus comes straight
 * from the inner provider, and the degree is the inner degree times the last exponent. Equality
 * and the hash both cover the two parts.
 */
package unnamed;

import java.math.BigInteger;

public final class ScaledBigInteger implements BigNumberProvider {
    public final IntPolynomial table;
    public final BigNumberProvider value;

    public ScaledBigInteger(BigNumberProvider bigNumberProvider, IntPolynomial intPolynomial) {
        this.value = bigNumberProvider;
        this.table = intPolynomial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledBigInteger)) {
            return false;
        }
        ScaledBigInteger scaledBigInteger = (ScaledBigInteger) obj;
        return this.value.equals(scaledBigInteger.value) && this.table.equals(scaledBigInteger.table);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode();
        IntPolynomial intPolynomial = this.table;
        // The table hash is rotated 16 bits before the XOR, so two parts with the same hash don't
        // cancel to zero.
        return Integer.rotateLeft(intPolynomial.hashCode(), 16) ^ hashCode;
    }

    @Override
    public final BigInteger modulus() {
        return this.value.modulus();
    }

    @Override
    public final int degree() {
        int baseDegree = this.value.degree();
        // Example: an inner degree of 2 with exponents {0, 1, 3} gives 3 × 2 = 6.
        int[] iArr = this.table.exponents;
        // The last exponent is the highest one
        return iArr[iArr.length - 1] * baseDegree;
    }
}
