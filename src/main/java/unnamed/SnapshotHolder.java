/*
 * Releases a slot through a shared SnapshotBitSet, which batches pending bits in words and flushes
 * them when the outermost nested call finishes. The holder's own lock guards only the read of
 * bitSet; all bit work runs under the bit set's lock.
 */
package unnamed;

public abstract class SnapshotHolder {
    public transient SnapshotBitSet bitSet;

    public final void releaseSlot(int i) {
        SnapshotBitSet snapshotBitSet;
        synchronized (this) {
            snapshotBitSet = this.bitSet;
            // No bit set yet means there is nothing to release.
            if (snapshotBitSet == null) {
                return;
            }
        }
        synchronized (snapshotBitSet) {
            // depth counts nested releases on this bit set, so only the outermost one reaches the
            // flush.
            snapshotBitSet.depth++;
            int size = snapshotBitSet.entries.size();
            long[] words = snapshotBitSet.words;
            int lastWord = words != null ? words.length - 1 : -1;
            snapshotBitSet.markSlot(this, i, lastWord);
            // Example: with 3 words lastWord goes from 2 to 4, so reserveSlot gets 256; with no
            // words it goes from -1 to 1 and gets 64.
            lastWord += 2;
            snapshotBitSet.reserveSlot(this, i, lastWord * 64, size, 0L);
            int i2 = snapshotBitSet.depth - 1;
            snapshotBitSet.depth = i2;
            // The outermost call flushes every pending word
            if (i2 == 0) {
                long[] pending = snapshotBitSet.words;
                if (pending != null) {
                    for (int length = pending.length - 1; length >= 0; length--) {
                        long word = snapshotBitSet.words[length];
                        if (word != 0) {
                            // Word k flushes with base (k+1)*64, from the top down, and lowWord
                            // uses base 0; each is zeroed after flushing.
                            snapshotBitSet.flushWord((length + 1) * 64, word);
                            snapshotBitSet.words[length] = 0;
                        }
                    }
                }
                long low = snapshotBitSet.lowWord;
                if (low != 0) {
                    snapshotBitSet.flushWord(0, low);
                    snapshotBitSet.lowWord = 0L;
                }
            }
        }
    }
}
