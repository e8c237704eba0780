/*
 * Places a child horizontally within the space left over, using a bias that is mirrored for
 * right-to-left layouts. Equality and hashing depend only on the bias.
 */
package unnamed;

public final class BiasHorizontalAlignment implements SizeCalculator {
    public final float bias;

    public BiasHorizontalAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final int calculateSize(int computedSize, int targetSize, kj6 layoutDirection) {
        kj6 ltr = kj6.Ltr;
        // The bias is mirrored for right-to-left layouts
        float dir = layoutDirection == ltr ? this.bias : -1.0f * this.bias;
        // Half the leftover space is scaled by 1 plus the bias. For computedSize 40 and targetSize
        // 100 that half is 30, so bias -1 gives 0, bias 0 gives 30 and bias 1 gives 60.
        return Math.round((1.0f + dir) * ((targetSize - computedSize) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasHorizontalAlignment)) {
            return false;
        }
        BiasHorizontalAlignment other = (BiasHorizontalAlignment) obj;
        // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.bias, other.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(bias=");
        return d71.p(sb, this.bias, ')');
    }
}
