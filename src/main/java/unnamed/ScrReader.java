package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Reads the system clock reference of an MPEG program stream pack header. */
public final class ScrReader {
    private ScrReader() {
    }

    /**
     * Reads the 33-bit SCR base (90 kHz) from the six bytes at the reader's position, just after
     * the pack start code, without moving it. Returns -9223372036854775807L (no time) when fewer
     * than six bytes are left or a marker bit of the field is not set.
     */
    public static long readScrTimestamp(ParsableByteArray reader) {
        if (reader.bytesLeft() < 6) {
            return -9223372036854775807L;
        }
        byte[] data = reader.getData();
        int p = reader.getPosition();
        // '01' SCR[32..30] 1 SCR[29..15] 1 SCR[14..0] 1 (9-bit extension follows)
        if ((data[p] & 0xC4) != 0x44 || (data[p + 2] & 0x04) != 0x04 || (data[p + 4] & 0x04) != 0x04
                || (data[p + 5] & 0x01) != 0x01) {
            return -9223372036854775807L;
        }
        return ((long) (data[p] & 0x38) >> 3) << 30
                | (long) (data[p] & 0x03) << 28
                | (long) (data[p + 1] & 0xFF) << 20
                | (long) (data[p + 2] & 0xF8) << 12
                | (long) (data[p + 2] & 0x03) << 13
                | (long) (data[p + 3] & 0xFF) << 5
                | (long) (data[p + 4] & 0xF8) >> 3;
    }
}
