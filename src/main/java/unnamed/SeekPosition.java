/*
 * Holds three microsecond values and a SignupParams built from fixed arguments. UNSET fills all
 * three values with the same negative sentinel.
 */
package unnamed;

public final class SeekPosition {
    public static final SeekPosition UNSET = new SeekPosition(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long positionUs;
    public final long durationUs;
    public final long bufferedUs;
    public final SignupParams timeline;

    public SeekPosition(long l, long l2, long l3) {
        this.positionUs = l;
        this.durationUs = l2;
        this.bufferedUs = l3;
        this.timeline = new SignupParams((byte) 0, 9);
    }
}
