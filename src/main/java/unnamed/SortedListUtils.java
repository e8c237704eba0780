/*
 * Binary-search and packed-array helpers. One searches Identifier lists ordered by effective
 * position; the others read and write records stored five ints apiece in a flat int array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SortedListUtils {
    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final int insertionIndex(ArrayList<Identifier> arrayList, int i, int i2) {
        int location = findLocation(arrayList, i, i2);
        // Turns the not-found encoding back into an insertion point: -3 from findLocation becomes
        // index 2, while a hit returns its own index.
        return location >= 0 ? location : -(location + 1);
    }

    /**
     * Binary search by position; negative positions are offset by {@code i2}.
     * Returns the index if found, else -(insertion point + 1).
     */
    public static final int findLocation(ArrayList<Identifier> arrayList, int i, int i2) {
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            Identifier identifier = arrayList.get(mid);
            int position = identifier.position;
            if (position < 0) {
                position += i2;
            }

            int cmp = Comparisons.compare(position, i);
            if (cmp < 0) {
                low = mid + 1;
            }
            else if (cmp <= 0) {
                return mid;
            }
            else {
                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    public static final int getNodeSize(int i, int[] iArr) {
        // Record i starts at i*5. The number of set bits among the top four bits of slot 1 is
        // added to slot 4: slot 1 = 0x30000000 and slot 4 = 2 give 4.
        return Integer.bitCount(iArr[(i * 5) + 1] >> 28) + iArr[(i * 5) + 4];
    }

    public static final void setEntryValue(int i, int i2, int[] iArr) {
        int i3 = (i * 5) + 1;
        // The mask keeps the top six bits of slot 1 and clears the low 26 before i2 is ORed in, so
        // i2 must fit in 26 bits or it spills into the kept bits.
        iArr[i3] = ((iArr[i3] & -67108864) | i2);
    }
}
