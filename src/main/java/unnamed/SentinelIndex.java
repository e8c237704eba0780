/*
 * IndexedItem subtype whose shared INVALID instance carries index -1.
 */
package unnamed;

public final class SentinelIndex extends IndexedItem {
    public static final SentinelIndex INVALID;

    static {
        INVALID = new SentinelIndex(-1);
    }

    public SentinelIndex(int index) {
        super(index);
    }
}
