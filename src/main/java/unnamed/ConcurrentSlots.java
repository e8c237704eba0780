/*
 * Holds two arrays of the same length, values and handles, plus a filled count starting at 0, tied
 * to origin.
 */
package unnamed;

public final class ConcurrentSlots {
    public final wa2 origin;
    public final Object[] values;
    public int filled;
    public final SlotHandle[] handles;

    public ConcurrentSlots(int size, wa2 origin) {
        this.origin = origin;
        this.values = new Object[size];
        this.handles = new SlotHandle[size];
    }
}
