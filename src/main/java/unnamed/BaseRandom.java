/*
 * Adapts a java.util.Random supplied by subclasses to the AbstractRandom contract.
 */
package unnamed;

import java.util.Random;

public abstract class BaseRandom extends AbstractRandom {
    public abstract Random getRandom();

    /**
     * For bitCount 8 the int is shifted right by 24 and the mask -8 >> 31 is all ones; for 0 the
     * shift by 32 leaves the int unchanged, but the mask 0 >> 31 is zero.
     */
    @Override
    public final int nextBits(int bitCount) {
        // upper bitCount bits of a random int, or 0 when bitCount is 0
        return (this.getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    /**
     * Random.nextInt(bound) throws IllegalArgumentException unless bound is positive.
     */
    public final int nextIntBounded(int bound) {
        return this.getRandom().nextInt(bound);
    }

    public BaseRandom() {
        super(0);
    }
}
