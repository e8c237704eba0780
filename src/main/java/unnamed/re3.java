package unnamed;

import java.util.Arrays;

/**
 * Growable buffer of doubles: a returns a copy of the first b values and d returns b.
 */
public final class re3 extends qz9 {
    public double[] a;
    public int b;

    @Override
    public final Object a() {
        return Arrays.copyOf(this.a, this.b);
    }

    @Override
    public final int d() {
        return this.b;
    }

    @Override
    public final void b(int i) {
        double[] values = this.a;
        // The array grows only when it is too small, to the larger of double its length and i:
        // length 4 with i 5 gives 8, and with i 20 gives 20.
        if (values.length < i) {
            int length = values.length * 2;
            if (i < length) {
                i = length;
            }
            this.a = Arrays.copyOf(values, i);
        }
    }
}
