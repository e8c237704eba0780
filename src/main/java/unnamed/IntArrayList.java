/*
 * Read-only List<Integer> view over an int array that boxes values on get. The lookup methods
 * accept only Integer arguments and answer false or -1 for anything else, including null or a
 * Long. They compare unboxed values with a linear scan.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends AbstractImmutableList implements RandomAccess {

    public final int[] array;

    @Override
    public final int getSize() {
        return array.length;
    }

    @Override
    public final boolean contains(Object obj) {

        boolean result;
        if (!(obj instanceof Integer)) {
            return false;
        }

        int intValue = ((Number) obj).intValue();
        int[] values = this.array;
        int length = values.length;
        int index = 0;
        // found is reset to -1 each round and set only on a match, so the first hit ends the loop
        // with true.
        while (true) {
            int found = -1;
            if (index >= length) {
                result = false;
                break;
            }
            int next = index + 1;
            if (intValue == values[index]) {
                found = index;
            }
            if (found < 0) {
                index = next;
            } else {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(this.array[i]);
    }

    @Override
    public final int indexOf(Object obj) {

        if (!(obj instanceof Integer)) {
            return -1;
        }

        int intValue = ((Number) obj).intValue();
        int[] values = this.array;
        int length = values.length;
        int i = 0;
        // i doubles as the result and is set to -1 when the scan runs past the end; for [4, 7, 7]
        // and 7 this returns 1.
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (intValue != values[i]) {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.array.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {

        if (obj instanceof Integer) {
            int intValue = ((Number) obj).intValue();
            int[] values = this.array;
            int index = values.length -1;
            // Scans from the back and stops at the first match, so for [4, 7, 7] and 7 this
            // returns 2; an empty array skips the loop.
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (intValue != values[index]) {
                        if (previous >= 0) {
                            index = previous;
                        } else {
                            return -1;
                        }
                    } else {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Keeps the given array itself without copying, so later writes to it show through the list.
     */
    public IntArrayList(int[] values) {
        super(0);
        this.array = values;
    }
}
