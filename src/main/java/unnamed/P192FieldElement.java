/*
 * Represents an element of a prime field reduced against BannerConverter.MODULUS, stored as six
 * 32-bit limbs in limbs. Every operation writes a fresh int[6] and wraps it in a new element. The
 * limb arithmetic is delegated to LiveRoomUtils, BannerConverter and MathUtils. Binary operations
 * cast their argument to P192FieldElement, so an argument of any other ArrayBinarySearch subtype
 * throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;

public final class P192FieldElement extends ArrayBinarySearch {
    /**
     * Used only for getFieldSize's bit length and as part of hashCode.
     */
    public static final BigInteger curveOrder = P192Params.PRIME_VALUE;

    public int[] limbs;

    public P192FieldElement(int[] x) {
        super(12);
        this.limbs = x;
    }

    @Override
    public ArrayBinarySearch add(ArrayBinarySearch b) {
        int[] z = new int[6];
        // The sum is corrected with MathUtils.addConstant when the limb addition carries out, or
        // when the top limb is all ones (-1) and the whole value is at least MODULUS. The z[5]
        // test lets the full comparison run only when the top limb is all ones.
        if (0 != LiveRoomUtils.add(limbs, ((P192FieldElement)b).limbs, z)
            || (z[5] == -1 && LiveRoomUtils.greaterOrEqual(z, BannerConverter.MODULUS)))
        {
            MathUtils.addConstant(6, 4553, z);
        }
        return new P192FieldElement(z);
    }

    @Override
    public BigInteger toBigInteger() {
        return LiveRoomUtils.toBigInteger(limbs);
    }

    @Override
    public ArrayBinarySearch addOne() {
        int[] z = new int[6];
        // Applies the same correction after adding one: on carry-out, or when the result reaches
        // MODULUS.
        if (0 != MathUtils.increment(limbs, z, 6)
            || (z[5] == -1 && LiveRoomUtils.greaterOrEqual(z, BannerConverter.MODULUS)))
        {
            MathUtils.addConstant(6, 4553, z);
        }
        return new P192FieldElement(z);
    }

    @Override
    public ArrayBinarySearch divide(ArrayBinarySearch b) {
        int[] z = new int[6];
        // Division is multiplication by the inverse: z first gets b's inverse modulo MODULUS, then
        // z times this element is written back into z.
        ModifierUtilsKt.modInverse(BannerConverter.MODULUS, ((P192FieldElement)b).limbs, z);
        BannerConverter.multiply(z, limbs, z);
        return new P192FieldElement(z);
    }

    @Override
    public int getFieldSize() {
        return curveOrder.bitLength();
    }

    @Override
    public ArrayBinarySearch invert() {
        int[] z = new int[6];
        ModifierUtilsKt.modInverse(BannerConverter.MODULUS, limbs, z);
        return new P192FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return LiveRoomUtils.isOne(limbs);
    }

    @Override
    public boolean isZero() {
        return LiveRoomUtils.isZero(limbs);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof P192FieldElement)) {
            return false;
        }

        P192FieldElement o = (P192FieldElement)other;
        // Equality compares the limbs only, which matches hashCode below, since it hashes the same
        // six limbs.
        return LiveRoomUtils.equal(limbs, o.limbs);
    }

    @Override
    public ArrayBinarySearch multiply(ArrayBinarySearch b) {
        int[] z = new int[6];
        BannerConverter.multiply(limbs, ((P192FieldElement)b).limbs, z);
        return new P192FieldElement(z);
    }

    @Override
    public int hashCode() {
        return curveOrder.hashCode() ^ ByteArrays.hash(limbs, 6);
    }

    @Override
    public ArrayBinarySearch negate() {
        int[] z = new int[6];
        int[] x = this.limbs;
        // Zero negates to zero; any other value x becomes MODULUS - x.
        if (LiveRoomUtils.isZero(x)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
            z[5] = 0;
        } else {
            LiveRoomUtils.subtract(BannerConverter.MODULUS, x, z);
        }
        return new P192FieldElement(z);
    }

    @Override
    public ArrayBinarySearch sqrt() {
        int[] x = this.limbs;

        // 0 and 1 are their own square roots, so this element itself is returned.
        if (LiveRoomUtils.isZero(x) || LiveRoomUtils.isOne(x)) {
            return this;
        }

        // Fixed exponentiation chain; the result is checked by squaring and is null when no root exists.
        int[] t1 = new int[6];
        BannerConverter.square(x, t1);
        BannerConverter.multiply(t1, x, t1);

        int[] t2 = new int[6];
        BannerConverter.square(t1, t2);
        BannerConverter.multiply(t2, x, t2);

        int[] t3 = new int[6];
        BannerConverter.squareN(t2, t3, 3);
        BannerConverter.multiply(t3, t2, t3);

        BannerConverter.squareN(t3, t3, 2);
        BannerConverter.multiply(t3, t1, t3);

        BannerConverter.squareN(t3, t1, 8);
        BannerConverter.multiply(t1, t3, t1);

        BannerConverter.squareN(t1, t3, 3);
        BannerConverter.multiply(t3, t2, t3);

        int[] t4 = new int[6];
        BannerConverter.squareN(t3, t4, 16);
        BannerConverter.multiply(t4, t1, t4);

        BannerConverter.squareN(t4, t1, 35);
        BannerConverter.multiply(t1, t4, t1);

        BannerConverter.squareN(t1, t4, 70);
        BannerConverter.multiply(t4, t1, t4);

        BannerConverter.squareN(t4, t1, 19);
        BannerConverter.multiply(t1, t3, t1);

        BannerConverter.squareN(t1, t1, 20);
        BannerConverter.multiply(t1, t3, t1);

        BannerConverter.squareN(t1, t1, 4);
        BannerConverter.multiply(t1, t2, t1);

        BannerConverter.squareN(t1, t1, 6);
        BannerConverter.multiply(t1, t2, t1);

        // After this squaring t1 holds the candidate root, and t2 receives its square for the
        // comparison below.
        BannerConverter.square(t1, t1);
        BannerConverter.square(t1, t2);
        if (LiveRoomUtils.equal(x, t2)) {
            return new P192FieldElement(t1);
        }
        return null;
    }

    @Override
    public ArrayBinarySearch square() {
        int[] z = new int[6];
        BannerConverter.square(this.limbs, z);
        return new P192FieldElement(z);
    }

    @Override
    public ArrayBinarySearch subtract(ArrayBinarySearch b) {
        int[] z = new int[6];
        BannerConverter.subtract(this.limbs, ((P192FieldElement)b).limbs, z);
        return new P192FieldElement(z);
    }

    @Override
    public boolean testBitZero() {
        // Reads the low bit through LiveRoomUtils.lowestBit and returns true only when it is 1.
        return LiveRoomUtils.lowestBit(this.limbs) == 1;
    }

    /**
     * Leaves limbs null; only the size argument reaches the superclass.
     */
    public P192FieldElement(int i) {
        super(i);
    }
}
