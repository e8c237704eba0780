/*
 * RoomState that carries a single timeUs value fixed at construction.
 */
package unnamed;

public final class TimeUsHolder extends RoomState {
    public final long timeUs;

    public TimeUsHolder(long timeUs) {
        this.timeUs = timeUs;
    }
}
