/*
 * The constructor packs its first int into the high 32 bits of a long and its second into the low
 * 32, then passes the result to j0 in every mode. b0 answers Integer.MIN_VALUE for any alignment
 * line in every mode. g0 reads the mode but places nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FixedPointSpan extends LinePoint {
    public final int mode;

    public FixedPointSpan(int i, int i2, int i3) {
        this.mode = i3;
        switch (i3) {
            case 1:
                // Masking i2 with 0xFFFFFFFF stops a negative low value from sign-extending over
                // the high word: i=3, i2=-1 packs to 0x00000003FFFFFFFF.
                j0(i2 & 4294967295L | (((long) i) << 32));
                break;
            case 2:
                j0(i2 & 4294967295L | (((long) i) << 32));
                break;
            default:
                j0(i2 & 4294967295L | (((long) i) << 32));
                break;
        }
    }

    @Override 
    public final int b0(fh alignmentLine) {
        switch (this.mode) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void g0(long position, float zIndex, Function1 layerBlock) {
        int mode = this.mode;
    }

    private final void placeModeZero(long position, float zIndex, Function1 layerBlock) {
    }

    private final void placeModeOne(long position, float zIndex, Function1 layerBlock) {
    }

    private final void placeModeTwo(long position, float zIndex, Function1 layerBlock) {
    }
}
