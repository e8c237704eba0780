/*
 * A map from int keys to values, kept as two parallel arrays with the keys in ascending order and
 * looked up by binary search. Slots holding the DELETED marker count toward mSize but read as
 * absent and can be reused by put. Capacity grows by a rounding rule that picks the smallest 2^n -
 * 12 byte count that fits, divided by 4.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    /**
     * Only the first mSize entries are in use, and they stay sorted in ascending order.
     */
    public int[] mKeys;
    public Object[] mValues;
    public int mSize;

    public SparseObjectArray(int initialCapacity) {
        // initialCapacity is not used. The loop tries 2^n - 12 for n from 4: 4, 20, then 52, which
        // is the first value at least 40, so the capacity is 52 / 4 = 13.
        int needed = 40;
        int ideal = 4;
        while (true) {
            if (ideal >= 32) {
                ideal = needed;
                break;
            }
            // When no n below 32 fits, ideal falls back to the needed size, giving a capacity of
            // size + 1.
            int candidate = (1 << ideal) - 12;
            if (needed <= candidate) {
                ideal = candidate;
                break;
            }
            ideal++;
        }
        int capacity = ideal / 4;
        this.mKeys = new int[capacity];
        this.mValues = new Object[capacity];
    }

    public final void append(int key, ColorStateList colorStateList) {
        int size = this.mSize;
        // A key that is not above the current last key goes through put, which keeps the keys
        // sorted and replaces an equal key instead of adding a duplicate.
        if (size != 0 && key <= this.mKeys[size - 1]) {
            put(key, colorStateList);
            return;
        }
        if (size >= this.mKeys.length) {
            // Example: with 13 entries, needed is 56; 52 is too small, 116 fits, so the new
            // capacity is 29.
            int needed = (size + 1) * 4;
            int ideal = 4;
            while (true) {
                if (ideal >= 32) {
                    ideal = needed;
                    break;
                }
                int candidate = (1 << ideal) - 12;
                if (needed <= candidate) {
                    ideal = candidate;
                    break;
                }
                ideal++;
            }
            int capacity = ideal / 4;
            this.mKeys = Arrays.copyOf(this.mKeys, capacity);
            this.mValues = Arrays.copyOf(this.mValues, capacity);
        }
        this.mKeys[size] = key;
        this.mValues[size] = colorStateList;
        this.mSize = size + 1;
    }

    @Override
    public final SparseObjectArray clone() {
        try {
            SparseObjectArray sparseObjectArray = (SparseObjectArray) super.clone();
            // Both arrays are copied so that the clone's edits do not touch this map, but the
            // value objects themselves are shared.
            sparseObjectArray.mKeys = (int[]) this.mKeys.clone();
            sparseObjectArray.mValues = (Object[]) this.mValues.clone();
            return sparseObjectArray;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Object get(int key) {
        int index = ArrayBinarySearch.binarySearch(this.mSize, key, this.mKeys);
        if (index < 0) {
            return null;
        }
        Object obj = this.mValues[index];
        // A deleted slot and a stored null both make get return null.
        if (obj == ArrayBinarySearch.DELETED) {
            return null;
        }
        return obj;
    }

    public final void put(int key, Object obj) {
        int index = ArrayBinarySearch.binarySearch(this.mSize, key, this.mKeys);
        if (index >= 0) {
            this.mValues[index] = obj;
            return;
        }
        // The binary search returns the bitwise NOT of the insertion point on a miss. For example,
        // with keys [2,5,9], looking up 7 returns ~2, so insertAt is 2.
        int insertAt = ~index;
        int size = this.mSize;
        if (insertAt < size) {
            Object[] values = this.mValues;
            // A DELETED slot at the insertion point is reused in place; the keys stay sorted
            // because that is exactly where the new key belongs.
            if (values[insertAt] == ArrayBinarySearch.DELETED) {
                this.mKeys[insertAt] = key;
                values[insertAt] = obj;
                return;
            }
        }
        if (size >= this.mKeys.length) {
            int needed = (size + 1) * 4;
            int ideal = 4;
            while (true) {
                if (ideal >= 32) {
                    ideal = needed;
                    break;
                }
                int candidate = (1 << ideal) - 12;
                if (needed <= candidate) {
                    ideal = candidate;
                    break;
                }
                ideal++;
            }
            int capacity = ideal / 4;
            this.mKeys = Arrays.copyOf(this.mKeys, capacity);
            this.mValues = Arrays.copyOf(this.mValues, capacity);
        }
        int currentSize = this.mSize;
        // The tail from insertAt is shifted right by one. In the example above, 9 moves to slot 3,
        // leaving keys [2,5,7,9].
        if (currentSize - insertAt != 0) {
            int[] keys = this.mKeys;
            EnumUtils.copyInts(insertAt + 1, insertAt, currentSize, keys, keys);
            Object[] values = this.mValues;
            EnumUtils.copyObjects(values, insertAt + 1, values, insertAt, this.mSize);
        }
        this.mKeys[insertAt] = key;
        this.mValues[insertAt] = obj;
        this.mSize++;
    }

    public final Object valueAt(int i) {
        Object[] values = this.mValues;
        if (i < values.length) {
            return values[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public final String toString() {
        if (this.mSize <= 0) {
            return "{}";
        }
        // The StringBuilder is sized at 28 characters per entry as a starting capacity.
        StringBuilder sb = new StringBuilder(this.mSize * 28);
        sb.append('{');
        for (int i = 0; i < this.mSize; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.mKeys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A value that is this map itself prints as "(this Map)", which keeps toString from
            // calling itself without end.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
