package unnamed;

import java.math.BigInteger;

/**
 * The value is held in 7 32-bit limbs, with limbs[6] as the top word. Every operation writes into
 * a fresh array and never changes an operand.
 */
public final class Secp256FieldElement extends BigIntValue {
    /**
     * Used only for getFieldSize and hashCode. The arithmetic reduces with
     * ComposeUiUtils.PRIME_WORDS instead, so both must describe the same prime.
     */
    public static final BigInteger modulus = Secp256Curve.PRIME;
    public static final int[] sqrtConstant = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    public int[] limbs;

    @Override
    public final BigIntValue add(BigIntValue other) {
        int[] result = new int[7];
        // When the add carries out of the top word, or the top word is all ones and g06.c0 holds
        // against the prime words, 6803 is added into the result once.
        if (g06.z(this.limbs, ((Secp256FieldElement) other).limbs, result) != 0 || (result[6] == -1 && g06.c0(result, ComposeUiUtils.PRIME_WORDS))) {
            FetchHandler.addWordTo(7, 6803, result);
        }
        return new Secp256FieldElement(result);
    }

    @Override
    public final BigIntValue addOne() {
        int[] result = new int[7];
        if (FetchHandler.increment(this.limbs, result, 7) != 0 || (result[6] == -1 && g06.c0(result, ComposeUiUtils.PRIME_WORDS))) {
            FetchHandler.addWordTo(7, 6803, result);
        }
        return new Secp256FieldElement(result);
    }

    /**
     * Multiplies this by the modular inverse of other.
     */
    @Override
    public final BigIntValue divide(BigIntValue other) {
        int[] result = new int[7];
        FanclubChatController.modInverse(ComposeUiUtils.PRIME_WORDS, ((Secp256FieldElement) other).limbs, result);
        ComposeUiUtils.mulModPrime(result, this.limbs, result);
        return new Secp256FieldElement(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Secp256FieldElement)) {
            return false;
        }
        return g06.Q(this.limbs, ((Secp256FieldElement) obj).limbs);
    }

    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    /**
     * Equal limbs always give equal hashes, because the modulus part is the same for every
     * instance.
     */
    @Override
    public final int hashCode() {
        return modulus.hashCode() ^ l4d.v(this.limbs, 7);
    }

    @Override
    public final BigIntValue invert() {
        // Zero has no inverse and maps to zero instead of failing.
        int[] result = new int[7];
        int[] x = this.limbs;
        if (g06.i0(x)) {
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
            result[3] = 0;
            result[4] = 0;
            result[5] = 0;
            result[6] = 0;
        } else {
            g06.y0(ComposeUiUtils.PRIME_WORDS, x, result);
        }
        return new Secp256FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return g06.g0(this.limbs);
    }

    @Override
    public final boolean isOdd() {
        return g06.U(this.limbs) == 1;
    }

    @Override
    public final boolean isZero() {
        return g06.i0(this.limbs);
    }

    @Override
    public final BigIntValue multiply(BigIntValue other) {
        int[] result = new int[7];
        ComposeUiUtils.mulModPrime(this.limbs, ((Secp256FieldElement) other).limbs, result);
        return new Secp256FieldElement(result);
    }

    /**
     * Zero and one are returned as they are. Any other value yields a root only if squaring the
     * candidate reproduces x, so callers must handle null.
     */
    @Override
    public final BigIntValue sqrt() {
        Secp256FieldElement secp256FieldElement;
        int[] x = this.limbs;
        if (!g06.i0(x) && !g06.g0(x)) {
            // fixed addition chain; null when no square root exists
            int[] t1 = new int[7];
            ComposeUiUtils.squareModPrime(x, t1);
            ComposeUiUtils.mulModPrime(t1, x, t1);
            ComposeUiUtils.squareModPrime(t1, t1);
            ComposeUiUtils.mulModPrime(t1, x, t1);
            int[] t2 = new int[7];
            ComposeUiUtils.squareModPrime(t1, t2);
            ComposeUiUtils.mulModPrime(t2, x, t2);
            int[] t3 = new int[7];
            ComposeUiUtils.squareRepeatedly(t2, t3, 4);
            ComposeUiUtils.mulModPrime(t3, t2, t3);
            int[] t4 = new int[7];
            ComposeUiUtils.squareRepeatedly(t3, t4, 3);
            ComposeUiUtils.mulModPrime(t4, t1, t4);
            ComposeUiUtils.squareRepeatedly(t4, t4, 8);
            ComposeUiUtils.mulModPrime(t4, t3, t4);
            ComposeUiUtils.squareRepeatedly(t4, t3, 4);
            ComposeUiUtils.mulModPrime(t3, t2, t3);
            ComposeUiUtils.squareRepeatedly(t3, t2, 19);
            ComposeUiUtils.mulModPrime(t2, t4, t2);
            int[] t5 = new int[7];
            ComposeUiUtils.squareRepeatedly(t2, t5, 42);
            ComposeUiUtils.mulModPrime(t5, t2, t5);
            ComposeUiUtils.squareRepeatedly(t5, t2, 23);
            ComposeUiUtils.mulModPrime(t2, t3, t2);
            ComposeUiUtils.squareRepeatedly(t2, t3, 84);
            ComposeUiUtils.mulModPrime(t3, t5, t3);
            ComposeUiUtils.squareRepeatedly(t3, t3, 20);
            ComposeUiUtils.mulModPrime(t3, t4, t3);
            ComposeUiUtils.squareRepeatedly(t3, t3, 3);
            ComposeUiUtils.mulModPrime(t3, x, t3);
            ComposeUiUtils.squareRepeatedly(t3, t3, 2);
            ComposeUiUtils.mulModPrime(t3, x, t3);
            ComposeUiUtils.squareRepeatedly(t3, t3, 4);
            ComposeUiUtils.mulModPrime(t3, t1, t3);
            // One last squaring finishes the candidate. t5 then holds its square so it can be
            // checked against x.
            ComposeUiUtils.squareModPrime(t3, t3);
            ComposeUiUtils.squareModPrime(t3, t5);
            if (g06.Q(x, t5)) {
                return new Secp256FieldElement(t3);
            }
            // Second candidate: the first one times sqrtConstant, checked the same way. If neither
            // squares back to x, there is no root.
            ComposeUiUtils.mulModPrime(t3, sqrtConstant, t3);
            ComposeUiUtils.squareModPrime(t3, t5);
            if (g06.Q(x, t5)) {
                return new Secp256FieldElement(t3);
            }
            secp256FieldElement = null;
        } else {
            secp256FieldElement = this;
        }
        return secp256FieldElement;
    }

    @Override
    public final BigIntValue square() {
        int[] result = new int[7];
        ComposeUiUtils.squareModPrime(this.limbs, result);
        return new Secp256FieldElement(result);
    }

    @Override
    public final BigIntValue squareFast() {
        int[] result = new int[7];
        FanclubChatController.modInverse(ComposeUiUtils.PRIME_WORDS, this.limbs, result);
        return new Secp256FieldElement(result);
    }

    @Override
    public final BigIntValue subtract(BigIntValue other) {
        int[] result = new int[7];
        ComposeUiUtils.multiplyReduce(this.limbs, ((Secp256FieldElement) other).limbs, result);
        return new Secp256FieldElement(result);
    }

    @Override
    public final BigInteger toBigInteger() {
        return g06.B0(this.limbs);
    }

    public Secp256FieldElement(int[] limbs) {
        super(12);
        this.limbs = limbs;
    }

    /**
     * Leaves limbs null. Any method that reads limbs fails until they are set.
     */
    public Secp256FieldElement(int size) {
        super(size);
    }
}
