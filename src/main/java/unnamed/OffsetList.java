/*
 * Records, for a list of keyed spans, each span's start offset and length in a table indexed by
 * key. The constructor lays the spans end to end in list order, so lengths 3, 5, 2 give starts 0,
 * 3, 8. resizeEntry then changes one span's length and shifts the starts at or after it by the
 * difference. Spans listed just before it that share its start are left unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetList {
    /**
     * List order fixes the starting offsets and drives the check in resizeEntry for spans that
     * precede the target at the same start.
     */
    public final ArrayList entries;
    public final int startIndex;
    public int totalLength;
    public final NodeCache lookup;
    public final ArrayList pending;
    public final LazyValue lazy;

    public OffsetList(int startIndex, ArrayList items) {
        this.entries = items;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            ArgumentChecks.reportInvalid("Invalid start index");
        }
        this.pending = new ArrayList();
        NodeCache nodeCache = new NodeCache();
        int size = items.size();
        int offset = 0;
        for (int i = 0; i < size; i++) {
            KeyedSpan entry = (KeyedSpan) this.entries.get(i);
            int key = entry.key;
            int length = entry.length;
            // The start is the running total of the lengths before this span, and the table entry
            // keeps its list index, start and length.
            nodeCache.put(key, new OffsetEntry(i, offset, length));
            offset += length;
        }
        this.lookup = nodeCache;
        this.lazy = new LazyValue(new v4(this, 5));
    }

    /**
     * Sets a new length for the entry under the key and shifts the start of
     * every other entry that begins at or after it by the difference.
     */
    public final boolean resizeEntry(int key, int newLength) {
        IntKeyTable cache = this.lookup;
        OffsetEntry targetEntry = (OffsetEntry) cache.get(key);
        if (targetEntry == null) {
            return false;
        }
        int entryStart = targetEntry.start;
        int oldLength = targetEntry.length;
        int delta = newLength - oldLength;
        targetEntry.length = newLength;
        // The new length is stored even when unchanged; a zero delta needs no shifting.
        if (delta == 0) return true;

        // Entries placed before this one in the list that share its start keep that start.
        ArrayList precedingAtStart = new ArrayList();
        int position = 0;
        while (position < entries.size() && ((KeyedSpan) entries.get(position)).key != key) position++;
        // With spans A then B both starting at 3, where A has length 0, resizing B leaves A at 3.
        for (int p = position - 1; p >= 0 && position < entries.size(); p--) {
            OffsetEntry before = (OffsetEntry) cache.get(((KeyedSpan) entries.get(p)).key);
            if (before == null || before.start != entryStart) break;
            precedingAtStart.add(before);
        }

        Object[] valuesArray = cache.values;
        long[] metadataArray = cache.metadata;

        final int lastBucketIndex = metadataArray.length - 2;
        if (lastBucketIndex < 0) return true;

        for (int bucketIndex = 0; ; bucketIndex++) {
            long currentMetadata = metadataArray[bucketIndex];

            if ((((~currentMetadata << 7) & currentMetadata & -9187201950435737472L) != -9187201950435737472L)) {
                // At bucketIndex equal to lastBucketIndex the difference is 0, its complement is
                // -1 and the shift yields 1, giving 7 slots; any earlier index yields 0, giving 8.
                int elementsInBucket = 8 - (~(bucketIndex - lastBucketIndex) >>> 31);

                for (int i = 0; i < elementsInBucket; ++i) {
                    // Each metadata byte describes one slot, lowest byte first; only slots whose
                    // byte is below 128 are read as entries.
                    long maskedMeta = currentMetadata & 255L;

                    if (maskedMeta < 128L) {
                        OffsetEntry entry = (OffsetEntry) valuesArray[(bucketIndex << 3) + i];
                        int currentStart = entry.start;

                        // With lengths 3, 5, 2 at starts 0, 3, 8, growing the middle span to 7
                        // gives a delta of 2 and moves only the third span, from 8 to 10.
                        if (currentStart >= entryStart && entry != targetEntry && !precedingAtStart.contains(entry)) {
                            int newStart = currentStart + delta;
                            // A shift that would drop below 0 is not applied, so that span keeps
                            // its old start.
                            if (newStart >= 0) {
                                entry.start = newStart;
                            }
                        }
                    }
                    currentMetadata >>= 8;
                }

                if (elementsInBucket != 8) break;
            }

            if (bucketIndex == lastBucketIndex) break;
        }

        return true;
    }
}
