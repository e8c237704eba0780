/*
 * Elliptic curve over the prime P160Field.PRIME with coefficients a = 0 and b = 7, a fixed order
 * and cofactor 1. Points are P160Point instances and field elements are P160FieldElement
 * instances; only coordinate system 2 is accepted.
 */
package unnamed;

import java.math.BigInteger;

public final class PrimeField160Curve extends KeyPairData {
    public static final BigInteger ORDER = P160Field.PRIME;
    public final P160Point infinity;

    public PrimeField160Curve() {
        super(ORDER);
        // The point at infinity is built once per curve with null coordinates and is returned by
        // getInfinity.
        this.infinity = new P160Point(this, null, null, false);

        this.curveA = new P160FieldElement(CurveConstants.ZERO);
        this.curveB = new P160FieldElement(BigInteger.valueOf(7L));
        this.curveOrder = new BigInteger(1, HexUtils.decodeHex("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final KeyPairData cloneCurve() {
        // A copy is simply a freshly constructed curve, since all its parameters are fixed.
        return new PrimeField160Curve();
    }

    @Override
    public final CurvePoint createRawPoint(final BigIntValue bigIntValue, final BigIntValue bigIntValue2, final boolean b) {
        return new P160Point(this, bigIntValue, bigIntValue2, b);
    }

    @Override
    public final BigIntValue fromBigInteger(final BigInteger bigInteger) {
        return new P160FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        // The field size in bits is the bit length of the prime.
        return PrimeField160Curve.ORDER.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(final int n) {
        return n == 2;
    }
}
