/*
 * A growable int array used as a stack of single ints, triples and quadruples; size counts ints,
 * not entries. push, pushTriple and pushQuad double the capacity once when the next write would
 * not fit. sortRanges quicksorts stored triples in place, and swapEntries moves all three ints of
 * a triple together.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] elements;
    public int size;

    public IntStack() {
        elements = new int[10];
    }

    public IntStack(int capacity) {
        this.elements = new int[capacity];
    }

    public int pop() {
        // The caller must ensure size is above 0, because nothing here checks for an empty stack.
        return this.elements[--this.size];
    }

    public void push(int value) {
        int[] array = this.elements;
        // Growth happens only when the array is full, so pushes are amortized constant time.
        if (this.size >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.elements = array;
        }
        array[this.size++] = value;
    }

    // Quicksorts the triples from start to end (both inclusive) by their first, then second value,
    // using the triple at end as pivot.
    public void sortRanges(int start, int end) {
        if (start < end) {
            // last points at the final triple known to sort at or before the pivot. Starting one
            // triple before start means none has been found yet.
            int last = start - 3;
            for (int current = start; current < end; current += 3) {
                int[] array = this.elements;
                int value = array[current];
                int pivot = array[end];
                // Ties on the first value are broken by the second value; the third value is
                // carried along but never compared.
                if (value < pivot || (value == pivot && array[current + 1] <= array[end + 1])) {
                    last += 3;
                    swapEntries(last, current);
                }
            }
            // The pivot moves to just after the last triple that sorts at or before it.
            swapEntries(last + 3, end);
            sortRanges(start, last);
            // Skips the pivot's slot. Example with start 0 and end 6 holding first values 5, 2, 4:
            // pivot 4, only 2 qualifies, so last becomes 0. The pivot then moves to 3, giving 2,
            // 4, 5, and both recursive ranges, 0–0 and 6–6, do nothing.
            last += 6;
            sortRanges(last, end);
        }
    }

    public int peekOr(int defaultValue) {
        int top = this.size - 1;
        // On an empty stack, top is -1, so the default is returned.
        return top >= 0 ? this.elements[top] : defaultValue;
    }

    public void pushTriple(int first, int second, int offset) {
        int[] array = this.elements;
        int start = this.size;
        // This checks start + 3 against the length, so a triple never lands in the last free slot;
        // the array doubles first.
        if (start + 3 >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.elements = array;
        }
        // Stores first and second shifted by offset, and offset itself as the third value.
        // Example: (2, 5, 10) stores 12, 15, 10, so subtracting the third value recovers the pair.
        array[start] = first + offset;
        array[start + 1] = second + offset;
        array[start + 2] = offset;
        this.size = start + 3;
    }

    public void swapEntries(int first, int second) {
        int[] array = this.elements;
        int temp = array[first];
        array[first] = array[second];
        array[second] = temp;
        temp = array[first + 1];
        array[first + 1] = array[second + 1];
        array[second + 1] = temp;
        temp = array[first + 2];
        array[first + 2] = array[second + 2];
        array[second + 2] = temp;
    }

    public void pushQuad(int first, int second, int third, int fourth) {
        int[] array = this.elements;
        int start = this.size;
        // Like pushTriple, this doubles when start + 4 reaches the length, not only when it passes
        // it.
        if (start + 4 >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.elements = array;
        }
        array[start] = first;
        array[start + 1] = second;
        array[start + 2] = third;
        array[start + 3] = fourth;
        this.size = start + 4;
    }
}
