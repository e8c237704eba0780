/*
 * Growable short array buffer: ensureCapacity enlarges the backing array, size marks how many
 * entries are in use, and build copies just those entries into a ShortArrayHolder.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilder {
    public short[] shorts;
    public int size;

    @Override
    public final Object build() {
        // Copying up to size trims unused capacity, and later writes to this buffer do not reach
        // the built holder.
        short[] storage = Arrays.copyOf(this.shorts, this.size);
        return new ShortArrayHolder(storage);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        short[] current = this.shorts;
        if (current.length >= minCapacity) {
            return;
        }
        // Growth takes the larger of twice the current length and the requested minimum. Length 4
        // asking for 5 grows to 8, asking for 10 grows to 10, and an empty array asking for 3
        // grows to 3.
        int doubled = current.length * 2;
        int newSize = minCapacity;
        if (doubled > minCapacity) {
            newSize = doubled;
        }
        short[] expanded = Arrays.copyOf(current, newSize);
        this.shorts = expanded;
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
