/*
 * Keeps a permutation of the indices 0..n-1 together with its inverse and a Random, and derives
 * new permutations when indices are inserted or removed. The arrays are never changed after
 * construction; insertRandomly and removeRange return new objects and renumber the surviving
 * values so the result again covers 0..m-1. Each derived instance gets a Random seeded from this
 * one's next long, so a chain of edits repeats exactly for a given starting seed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class IndexPermutation {
    public final int[] inverse;
    public final int[] permutation;
    public final Random random;

    /**
     * Fills inverse so that inverse[permutation[i]] == i, e.g. [2,0,1] gives [1,2,0]; each of
     * 0..n-1 must appear exactly once, since a value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public IndexPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        int[] inverseArray = new int[permutation.length];
        int length = permutation.length;
        for (int i = 0; i < length; i++) {
            inverseArray[permutation[i]] = i;
        }
        this.inverse = inverseArray;
    }

    /**
     * Returns an empty permutation, not a copy of this one, with a Random seeded from this one's
     * next long.
     */
    public final IndexPermutation fork() {
        return new IndexPermutation(new Random(this.random.nextLong()));
    }

    /**
     * Adds the values indexBase..indexBase+newElements-1 at random gaps and raises existing values
     * at or above indexBase by newElements to make room.
     */
    public final IndexPermutation insertRandomly(int indexBase, int newElements) {
        int[] current = this.permutation;
        Random random = this.random;
        int[] positions = new int[newElements];
        int[] insertedValues = new int[newElements];
        // Each pass picks a gap in 0..n, with repeats allowed, and grows insertedValues as an
        // inside-out shuffle, so it ends as a random order of the new values.
        for (int i = 0; i < newElements; i++) {
            positions[i] = random.nextInt(current.length + 1);
            int swapIndex = random.nextInt(i + 1);
            insertedValues[i] = insertedValues[swapIndex];
            insertedValues[swapIndex] = i + indexBase;
        }
        // Sorting lets the merge consume gaps left to right; equal gaps put several new values
        // side by side, and a gap of n appends after the last old value.
        Arrays.sort(positions);
        int[] result = new int[current.length + newElements];
        int resultLength = current.length + newElements;
        int sourceIndex = 0;
        int insertIndex = 0;
        for (int i = 0; i < resultLength; i++) {
            // Example: current [1,0], indexBase 1, one new value at gap 1: slot 0 copies 1 and
            // raises it to 2, slot 1 inserts 1, slot 2 copies 0, giving [2,1,0].
            if (insertIndex >= newElements || sourceIndex != positions[insertIndex]) {
                int value = current[sourceIndex];
                result[i] = value;
                if (value >= indexBase) {
                    result[i] = value + newElements;
                }
                sourceIndex++;
            } else {
                result[i] = insertedValues[insertIndex];
                insertIndex++;
            }
        }
        return new IndexPermutation(result, new Random(random.nextLong()));
    }

    /**
     * Drops the values start..endExclusive-1, keeps the order of the rest and lowers values at or
     * above endExclusive by the range length; e.g. [2,0,3,1] without [1,3) becomes [0,1].
     */
    public final IndexPermutation removeRange(int start, int endExclusive) {
        int removedCount = endExclusive - start;
        int[] current = this.permutation;
        int[] result = new int[current.length - removedCount];
        int length = current.length;
        int skipped = 0;
        for (int i = 0; i < length; i++) {
            int value = current[i];
            if (value < start || value >= endExclusive) {
                result[i - skipped] = value >= start ? value - removedCount : value;
            } else {
                skipped++;
            }
        }
        return new IndexPermutation(result, new Random(this.random.nextLong()));
    }

    public IndexPermutation(Random random) {
        this(new int[0], random);
    }

    /**
     * Uses an unseeded Random, so the results differ from run to run.
     */
    public IndexPermutation() {
        this(new Random());
    }
}
