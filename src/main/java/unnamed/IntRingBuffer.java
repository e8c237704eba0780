/*
 * Growable FIFO queue of ints in a power-of-two array, where head and tail wrap by masking with
 * capacity minus one. addLast grows the array as soon as it fills; removeFirst throws
 * ArrayIndexOutOfBoundsException when head equals tail, which means empty.
 */
package unnamed;

public final class IntRingBuffer {
    public int[] elements;
    public int head;
    public int mask;
    public int tail;

    public IntRingBuffer() {
        // 8 is already a power of two, so the branch is skipped: capacity 8, mask 7.
        int iCoerceAtLeast = 8;
        if (Integer.bitCount(8) != 1) {
            iCoerceAtLeast = Integer.highestOneBit(8 - 1) << 1;
        }
        int i = iCoerceAtLeast - 1;
        this.elements = new int[iCoerceAtLeast];
        this.mask = i;
    }

    public final void addLast(int i) {
        int[] iArr = this.elements;
        int i2 = this.tail;
        iArr[i2] = i;
        int i3 = (i2 + 1) & this.mask;
        this.tail = i3;
        if (i3 == this.head) {
            int length = iArr.length;
            int i4 = length - this.head;
            int i5 = length << 1;
            if (i5 < 0) {
                com.adjust.sdk.sig.f.a("Max array capacity exceeded");
                return;
            }
            int[] iArr2 = new int[i5];
            // Unrolls the old array so head lands at index 0: with capacity 8 and head 3, slots
            // 3..7 go to 0..4 and slots 0..2 to 5..7, then tail becomes 8.
            EnumUtils.copyRange(0, this.head, length, iArr, iArr2);
            int[] iArr3 = this.elements;
            EnumUtils.copyRange(i4, 0, this.head, iArr3, iArr2);
            this.elements = iArr2;
            this.head = 0;
            this.tail = length;
            this.mask = i5 - 1;
        }
    }

    public final int removeFirst() {
        int i = this.head;
        if (i != this.tail) {
            int i2 = this.elements[i];
            this.head = (i + 1) & this.mask;
            return i2;
        }
        throw new ArrayIndexOutOfBoundsException();
    }
}
