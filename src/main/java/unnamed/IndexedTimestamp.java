/*
 * Mutable holder pairing a row index with a timestamp and a count.
 */
package unnamed;

public final class IndexedTimestamp {
    public int rowIndex;
    public long timestamp;
    public int count;
}
