/*
 * Decodes run-length coded rows of 2-bit color indexes into an int pixel array, mapping each index
 * through the four-entry palette. decodeRows fills every second row, starting at row 0 or row 1.
 * The static helpers pick a table color with a fallback and replace a color's alpha.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class PixelRowDecoder {

    /**
     * An out-of-range index falls back to entry 0, and an empty table throws.
     */
    public static int safeGet(int index, int[] colorTable) {
        return (index >= 0 && index < colorTable.length) ? colorTable[index] : colorTable[0];
    }

    public static int withAlpha(int color, int alphaNibble) {
        // Multiplying by 17 scales a nibble to a full byte, so 15 gives 255 and 8 gives 136; the
        // result goes in the top byte above the kept RGB bits.
        return (color & 0x00FFFFFF) | ((alphaNibble * 17) << 24);
    }

    public boolean isInterlaced;
    public boolean isVisible;
    public Rect bounds;
    public final int[] palette = new int[4];
    public int previousIndex = -1;
    public int currentIndex = -1;

    public int[] colorTable;
    public int height;
    public int width;

    public final void decodeRows(BitStreamReader reader, boolean interlaced, Rect bounds, int[] pixels) {
        int boundW = bounds.width();
        int boundH = bounds.height();

        int y = interlaced ? 0 : 1;
        int pixelIndexBase = y * boundW;

        while (true) {
            int x = 0;
            while (true) {
                int runLimit = 1;
                int nibbleAccum = 0;
                int colorIndex;
                int pixelCount;
                // Read a variable-length run code one nibble at a time
                while (true) {
                    // After n nibbles runLimit is 4 to the power n, and at most four nibbles are
                    // read. A lone nibble 6 passes the check since 6 >= 4, giving color 6 & 3 = 2
                    // and count 6 >> 2 = 1. A value below 4 after four nibbles fills the rest of
                    // the row.
                    if (nibbleAccum >= runLimit || runLimit > 64) {
                        colorIndex = nibbleAccum & 0x03;
                        pixelCount = nibbleAccum < 4 ? boundW : nibbleAccum >> 2;
                        break;
                    }
                    // Running out of bits in the middle of a code ends decoding and leaves the
                    // later rows unwritten.
                    if (reader.bitsLeft() < 4) {
                        colorIndex = -1;
                        pixelCount = 0;
                        break;
                    }
                    nibbleAccum = (nibbleAccum << 4) | reader.readBits(4);
                    runLimit <<= 2;
                }

                if (colorIndex < 0) {
                    return;
                }
                // Runs are clipped to the pixels left in the row.
                int actualCount = Math.min(pixelCount, boundW - x);
                if (actualCount > 0) {
                    int end = pixelIndexBase + actualCount;
                    Arrays.fill(pixels, pixelIndexBase, end, palette[colorIndex]);
                    x += actualCount;
                    pixelIndexBase = end;
                }

                if (x >= boundW) {
                    y += 2;
                    if (y >= boundH) {
                        return;
                    }
                    pixelIndexBase = y * boundW;
                    // Each new row starts on a byte boundary.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
