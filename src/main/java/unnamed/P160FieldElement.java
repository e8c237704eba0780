/*
 * An element of a prime field held as five 32-bit int limbs; arithmetic is delegated to limb
 * helpers, and each operation returns a new element. Add and double reduce only after a carry or
 * when the result reaches the bound ORDER_L_WORDS, and division is an inversion followed by a
 * multiplication. equals and hashCode both depend on the limb contents. sqrt builds a candidate
 * root through a fixed chain of squarings and multiplications and then verifies it.
 */
package unnamed;

import java.math.BigInteger;
import kotlin.LazyKt;

/**
 * class for Fp field elements.
 */
public final class P160FieldElement
    extends BigIntValue
{
    public static final BigInteger MODULUS = P160Constants.MODULUS;

    /**
     * Five limbs, filled by the helpers. The int[] constructor stores the array it is given
     * directly rather than copying it.
     */
    public final int[] limbs;

    public P160FieldElement(BigInteger x)
    {
        super(12);

        // Rejects null, negative values and values at or above MODULUS before conversion.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            ConfigurableDispatcher.throwIllegalArgument("x value invalid for SecP160R2FieldElement");
            throw null;
        }

        this.limbs = ObjectCleanupHelper.fromBigInteger(x);

        // The full comparison against the bound runs only when the top limb is all ones (-1).
        if (limbs[4] == -1 && ObjectCleanupHelper.isGreaterOrEqual(limbs, AudioFrameTables.ORDER_L_WORDS))
        {
            ObjectCleanupHelper.subtract(AudioFrameTables.ORDER_L_WORDS, limbs);
        }
    }

    public P160FieldElement(int[] limbs)
    {
        super(12);
        // Unlike the BigInteger constructor, this one does no range check.
        this.limbs = limbs;
    }

    @Override
    public final BigIntValue add(BigIntValue  x)
    {
        int[] z = new int[5];
        int[] c = ((P160FieldElement)x).limbs;
        int carry = ObjectCleanupHelper.add(limbs, c, z);
        // A nonzero carry out of the five-limb add, or a sum at or above the bound, triggers
        // reduceIfOverflow on z.
        if (carry != 0 || z[4] == -1 && ObjectCleanupHelper.isGreaterOrEqual(z, AudioFrameTables.ORDER_L_WORDS))
        {
            FetchHandler.reduceIfOverflow(5, 21389, z);
        }
        return new P160FieldElement(z);
    }

    @Override
    public final BigInteger toBigInteger()
    {
        return ObjectCleanupHelper.toBigInteger(this.limbs);
    }

    @Override
    public final BigIntValue twice()
    {
        int[] z = new int[5];
        int c = FetchHandler.multiplyByWord(limbs, z, 5);
        if (c != 0 || z[4] == -1 && ObjectCleanupHelper.isGreaterOrEqual(z, AudioFrameTables.ORDER_L_WORDS))
        {
            FetchHandler.reduceIfOverflow(5, 21389, z);
        }
        return new P160FieldElement(z);
    }

    @Override
    public final BigIntValue divide(BigIntValue b)
    {
        int[] z = new int[5];
        int[] c = ((P160FieldElement)b).limbs;
        // z first receives the inverse of b and is then overwritten with this times that inverse,
        // which is this / b.
        FanclubChatController.invertModP(AudioFrameTables.ORDER_L_WORDS, c, z);
        AudioFrameTables.multiplyModP(z, limbs, z);
        return new P160FieldElement(z);
    }

    @Override
    public final int getFieldSize()
    {
        // The field size is the bit length of MODULUS, computed on each call.
        return MODULUS.bitLength();
    }

    @Override
    public final BigIntValue invert()
    {
        int[] z = new int[5];
        FanclubChatController.invertModP(AudioFrameTables.ORDER_L_WORDS, limbs, z);
        return new P160FieldElement(z);
    }

    @Override
    public final boolean isZero()
    {
        return ObjectCleanupHelper.isZero(this.limbs);
    }

    @Override
    public final boolean isOne()
    {
        return ObjectCleanupHelper.isOne(this.limbs);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof P160FieldElement))
        {
            return false;
        }

        P160FieldElement o = (P160FieldElement)other;
        return ObjectCleanupHelper.areEqual(limbs, o.limbs);
    }

    @Override
    public final BigIntValue multiply(BigIntValue x)
    {
        int[] z = new int[5];
        int[] c = ((P160FieldElement)x).limbs;
        AudioFrameTables.multiplyModP(limbs, c, z);
        return new P160FieldElement(z);
    }

    @Override
    public final int hashCode()
    {
        // XORs the modulus hash with a hash of the five limbs, so elements that are equal under
        // equals get the same hash.
        return MODULUS.hashCode() ^ LazyKt.hashArray(limbs, 5);
    }

    @Override
    public final BigIntValue negate()
    {
        int[] z = new int[5];
        // Zero is its own negation, so z is filled with zeros directly and negateModulo is not
        // called.
        if (ObjectCleanupHelper.isZero(limbs))
        {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
        }
        else
        {
            ObjectCleanupHelper.negateModulo(AudioFrameTables.ORDER_L_WORDS, limbs, z);
        }
        return new P160FieldElement(z);
    }

    @Override
    public final BigIntValue sqrt()
    {
        int[] Y = this.limbs;
        // Zero and one are their own square roots, so they are returned unchanged.
        if (ObjectCleanupHelper.isOne(Y) || ObjectCleanupHelper.isZero(Y))
        {
            return this;
        }

        // T1 to T5 are scratch values for the exponentiation chain; T3 ends up holding the
        // candidate root.
        int[] T1 = new int[5];
        AudioFrameTables.squareModP(Y, T1);
        AudioFrameTables.multiplyModP(T1, Y, T1);
        int[] T2 = new int[5];
        AudioFrameTables.squareModP(T1, T2);
        AudioFrameTables.multiplyModP(T2, Y, T2);
        int[] T3 = new int[5];
        AudioFrameTables.squareModP(T2, T3);
        AudioFrameTables.multiplyModP(T3, Y, T3);
        int[] T4 = new int[5];
        AudioFrameTables.squareRepeatedModP(T3, T4, 3);
        AudioFrameTables.multiplyModP(T4, T2, T4);
        AudioFrameTables.squareRepeatedModP(T4, T3, 7);
        AudioFrameTables.multiplyModP(T3, T4, T3);
        AudioFrameTables.squareRepeatedModP(T3, T4, 3);
        AudioFrameTables.multiplyModP(T4, T2, T4);
        int[] T5 = new int[5];
        AudioFrameTables.squareRepeatedModP(T4, T5, 14);
        AudioFrameTables.multiplyModP(T5, T3, T5);
        AudioFrameTables.squareRepeatedModP(T5, T3, 31);
        AudioFrameTables.multiplyModP(T3, T5, T3);
        AudioFrameTables.squareRepeatedModP(T3, T5, 62);
        AudioFrameTables.multiplyModP(T5, T3, T5);
        AudioFrameTables.squareRepeatedModP(T5, T3, 3);
        AudioFrameTables.multiplyModP(T3, T2, T3);
        AudioFrameTables.squareRepeatedModP(T3, T3, 18);
        AudioFrameTables.multiplyModP(T3, T4, T3);
        AudioFrameTables.squareRepeatedModP(T3, T3, 2);
        AudioFrameTables.multiplyModP(T3, Y, T3);
        AudioFrameTables.squareRepeatedModP(T3, T3, 3);
        AudioFrameTables.multiplyModP(T3, T1, T3);
        AudioFrameTables.squareRepeatedModP(T3, T3, 6);
        AudioFrameTables.multiplyModP(T3, T2, T3);
        AudioFrameTables.squareRepeatedModP(T3, T3, 2);
        AudioFrameTables.multiplyModP(T3, Y, T3);

        // Squaring the candidate back into T1 checks it: a root exists only when the square equals
        // Y, and otherwise null is returned.
        AudioFrameTables.squareModP(T3, T1);

        return ObjectCleanupHelper.areEqual(Y, T1) ? new P160FieldElement(T3) : null;
    }

    @Override
    public final BigIntValue square()
    {
        int[] z = new int[5];
        AudioFrameTables.squareModP(limbs, z);
        return new P160FieldElement(z);
    }

    @Override
    public final BigIntValue subtract(BigIntValue x)
    {
        int[] z = new int[5];
        int[] c = ((P160FieldElement)x).limbs;
        AudioFrameTables.conditionalSubtractModP(limbs, c, z);
        return new P160FieldElement(z);
    }

    @Override
    public final boolean testBitZero()
    {
        // The element is odd when the lowest bit of its limb value is 1.
        return ObjectCleanupHelper.lowestBit(limbs) == 1;
    }
}
