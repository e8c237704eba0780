/*
 * Represents an element of a 239-bit field of characteristic two as four 64-bit words, and each
 * operation returns a new a3b. Addition is word-wise XOR, so subtract equals add and negate
 * returns the same object. CrossAxisAlignment supplies multiplication, squaring and reduction, and
 * NoOpAction supplies the zero and one tests, equality and conversion. The fused methods build an
 * eight-word unreduced sum so that reduction runs only once. Every binary operation casts its
 * argument to a3b.
 */
package unnamed;

import java.math.BigInteger;
import kotlin.LazyKt;

public final class a3b extends BigIntValue {
    /**
     * Holds four words. addOne and testBitZero treat bit 0 of word 0 as the lowest bit.
     */
    public long[] value;

    public a3b(long[] value) {
        super(12);
        this.value = value;
    }

    public a3b(int size) {
        super(size);
    }

    @Override
    public BigIntValue add(BigIntValue other) {
        long[] x = this.value;
        long[] y = ((a3b) other).value;
        long[] input = new long[]{x[0] ^ y[0], x[1] ^ y[1], x[2] ^ y[2], y[3] ^ x[3]};
        return new a3b(input);
    }

    @Override
    public BigIntValue addOne() {
        long[] x = this.value;
        // Adding one flips only the lowest bit, since XOR addition carries nothing between bits.
        long[] input = new long[]{x[0] ^ 1L, x[1], x[2], x[3]};
        return new a3b(input);
    }

    @Override
    public BigIntValue divide(BigIntValue other) {
        // A zero divisor goes through invert's zero branch.
        return this.multiply(other.invert());
    }

    @Override
    public int getFieldSize() {
        return 239;
    }

    // Inversion through a fixed chain of squarings and multiplications.
    @Override
    public BigIntValue invert() {
        long[] result = new long[4];
        long[] x = this.value;
        if (!NoOpAction.isZero(x)) {
            long[] t0 = new long[4];
            long[] t1 = new long[4];
            // Each step builds a run of one bits in the exponent. The runs grow through 2, 3, 6,
            // 7, 14, 28, 29, 58, 59, 118, 119 and 238 ones, reaching x^(2^238 - 1). The final
            // square makes x^(2^239 - 2), which is the inverse of x in this field.
            CrossAxisAlignment.square(x, t0);
            CrossAxisAlignment.multiply(t0, x, t0);
            CrossAxisAlignment.square(t0, t0);
            CrossAxisAlignment.multiply(t0, x, t0);
            CrossAxisAlignment.squareN(t0, t1, 3);
            CrossAxisAlignment.multiply(t1, t0, t1);
            CrossAxisAlignment.square(t1, t1);
            CrossAxisAlignment.multiply(t1, x, t1);
            CrossAxisAlignment.squareN(t1, t0, 7);
            CrossAxisAlignment.multiply(t0, t1, t0);
            CrossAxisAlignment.squareN(t0, t1, 14);
            CrossAxisAlignment.multiply(t1, t0, t1);
            CrossAxisAlignment.square(t1, t1);
            CrossAxisAlignment.multiply(t1, x, t1);
            CrossAxisAlignment.squareN(t1, t0, 29);
            CrossAxisAlignment.multiply(t0, t1, t0);
            CrossAxisAlignment.square(t0, t0);
            CrossAxisAlignment.multiply(t0, x, t0);
            CrossAxisAlignment.squareN(t0, t1, 59);
            CrossAxisAlignment.multiply(t1, t0, t1);
            CrossAxisAlignment.square(t1, t1);
            CrossAxisAlignment.multiply(t1, x, t1);
            CrossAxisAlignment.squareN(t1, t0, 119);
            CrossAxisAlignment.multiply(t0, t1, t0);
            CrossAxisAlignment.square(t0, result);
            return new a3b(result);
        } else {
            // Zero has no inverse, so the caller receives null after the error is reported.
            ErrorReporter.reportError();
            return null;
        }
    }

    @Override
    public boolean isOne() {
        return NoOpAction.isOne(this.value);
    }

    @Override
    public boolean isZero() {
        return NoOpAction.isZero(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof a3b)) {
            return false;
        } else {
            a3b element = (a3b) other;
            return NoOpAction.equal(this.value, element.value);
        }
    }

    @Override
    public BigIntValue multiply(BigIntValue other) {
        long[] result = new long[4];
        CrossAxisAlignment.multiply(this.value, ((a3b) other).value, result);
        return new a3b(result);
    }

    @Override
    public BigIntValue mulAddSquare(BigIntValue b, BigIntValue x, BigIntValue y) {
        // Passes all three arguments unchanged to multiplyPlusProduct.
        return this.multiplyPlusProduct(b, x, y);
    }

    @Override
    public BigIntValue multiplyPlusProduct(BigIntValue b, BigIntValue x, BigIntValue y) {
        long[] ax = this.value;
        long[] bx = ((a3b) b).value;
        long[] xx = ((a3b) x).value;
        long[] yx = ((a3b) y).value;
        // sum starts at zero, so the first addExt only copies product1. The result is this*b +
        // x*y, reduced once from eight words to four.
        long[] sum = new long[8];
        long[] product1 = new long[8];
        CrossAxisAlignment.multiplyExt(ax, bx, product1);
        CrossAxisAlignment.addExt(sum, product1, sum);
        long[] product2 = new long[8];
        CrossAxisAlignment.multiplyExt(xx, yx, product2);
        CrossAxisAlignment.addExt(sum, product2, sum);
        long[] result = new long[4];
        CrossAxisAlignment.reduce(sum, result);
        return new a3b(result);
    }

    @Override
    public int hashCode() {
        return 0x16caffe ^ LazyKt.hash(this.value, 4);
    }

    @Override
    public BigIntValue negate() {
        return this;
    }

    @Override
    public BigIntValue sqrt() {
        long[] result = new long[4];
        long[] x = this.value;
        // Split the bits into even and odd halves.
        long u0 = AppContainer.deinterleave(x[0]);
        long u1 = AppContainer.deinterleave(x[1]);
        // After deinterleave, the masks gather the low 32 bits of words 0 and 1 into even0 and
        // their high 32 bits into odd0. Words 2 and 3 are handled the same way.
        long even0 = u0 & 4294967295L | u1 << 32;
        long odd0 = u0 >>> 32 | ~4294967295L & u1;
        long u2 = AppContainer.deinterleave(x[2]);
        long u3 = AppContainer.deinterleave(x[3]);
        long odd1 = u2 >>> 32 | ~4294967295L & u3;
        long even1 = u2 & 4294967295L | u3 << 32;
        long top = odd1 >>> 49;
        long mid = odd0 >>> 49 | odd1 << 15;
        long low = odd1 ^ odd0 << 15;
        long[] product = new long[8];
        // Each shift splits into a word offset and a bit offset: 39 gives word 0, bit 39, and 120
        // gives word 1, bit 56.
        int[] shifts = new int[]{39, 120};

        for (int i = 0; i < 2; i++) {
            int shift = shifts[i];
            int word = shift >>> 6;
            int bit = shift & 63;
            product[word] ^= odd0 << bit;
            // Java masks shift counts to six bits, so >>> -bit shifts right by 64 - bit. A shift
            // that is a multiple of 64 would give bit 0, which would keep these terms unshifted
            // instead of making them zero.
            product[word + 1] ^= low << bit | odd0 >>> -bit;
            product[word + 2] ^= mid << bit | low >>> -bit;
            product[word + 3] ^= top << bit | mid >>> -bit;
            product[word + 4] ^= top >>> -bit;
        }

        CrossAxisAlignment.reduce(product, result);
        // The even half is added after reduction. It fits in two words, below 239 bits, so it
        // needs no reduction of its own.
        result[0] ^= even0;
        result[1] ^= even1;
        return new a3b(result);
    }

    @Override
    public BigIntValue square() {
        long[] result = new long[4];
        CrossAxisAlignment.square(this.value, result);
        return new a3b(result);
    }

    @Override
    public BigIntValue squarePlusProduct(BigIntValue x, BigIntValue y) {
        long[] ax = this.value;
        long[] xx = ((a3b) x).value;
        long[] yx = ((a3b) y).value;
        long[] sum = new long[8];
        long[] squared = new long[8];
        // Same fused pattern as multiplyPlusProduct, computing this^2 + x*y.
        CrossAxisAlignment.squareExt(ax, squared);
        CrossAxisAlignment.addExt(sum, squared, sum);
        long[] product = new long[8];
        CrossAxisAlignment.multiplyExt(xx, yx, product);
        CrossAxisAlignment.addExt(sum, product, sum);
        long[] result = new long[4];
        CrossAxisAlignment.reduce(sum, result);
        return new a3b(result);
    }

    @Override
    public BigIntValue subtract(BigIntValue other) {
        return this.add(other);
    }

    @Override
    public boolean testBitZero() {
        boolean set;
        if ((this.value[0] & 1L) != 0L) {
            set = true;
        } else {
            set = false;
        }

        return set;
    }

    @Override
    public BigInteger toBigInteger() {
        return NoOpAction.toBigInteger(this.value);
    }
}
