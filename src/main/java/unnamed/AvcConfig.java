/*
 * Parses a configuration record into an AvcConfig. A header value gives the NAL length size, then
 * two counted groups of NAL units are copied into one list, each behind a fixed 4-byte prefix.
 * When the first group is not empty, its first unit supplies the picture size, profile, level,
 * frame rate and codec string; otherwise those fields get default values.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfig {
    public final ArrayList nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final int pixelWidthNum;
    public final int pixelWidthDen;
    public final int maxReorderFrames;
    public final int profileIdc;
    public final int levelIdc;
    public final int maxSubLayers;
    public final float frameRate;
    public final String codecString;

    /**
     * Stores the arguments as given; the list is kept by reference, not copied.
     */
    public AvcConfig(ArrayList arrayList, int nalLengthSize, int width, int height, int pixelWidthNum, int pixelWidthDen, int maxReorderFrames, int profileIdc, int levelIdc, int maxSubLayers, float frameRate, String str) {
        this.nalUnits = arrayList;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.pixelWidthNum = pixelWidthNum;
        this.pixelWidthDen = pixelWidthDen;
        this.maxReorderFrames = maxReorderFrames;
        this.profileIdc = profileIdc;
        this.levelIdc = levelIdc;
        this.maxSubLayers = maxSubLayers;
        this.frameRate = frameRate;
        this.codecString = str;
    }

    public static AvcConfig parse(jn9 reader) throws on9 {
        try {
            reader.H(4);
            // The low two bits plus one give 1 to 4 bytes, so a value ending in binary 11 gives 4.
            // A result of 3 throws IllegalStateException, which the catch below does not wrap.
            int nalLengthSize = (reader.u() & 3) + 1;
            if (nalLengthSize == 3) {
                throw new IllegalStateException();
            }
            // Every stored unit is length + 4 bytes, so a 20-byte unit becomes a 24-byte array.
            ArrayList arrayList = new ArrayList();
            // Only the low five bits count, so the first group holds at most 31 units.
            int spsCount = reader.u() & 31;
            for (int i = 0; i < spsCount; i++) {
                int length = reader.A();
                int offset = reader.b;
                reader.H(length);
                byte[] data = reader.a;
                // Prefix each NAL unit with the start code
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(ar1.a, 0, nalUnit, 0, 4);
                System.arraycopy(data, offset, nalUnit, 4, length);
                arrayList.add(nalUnit);
            }
            // This count is not masked. Its units are appended after the first group's, so index 0
            // is the first group's first unit whenever spsCount > 0.
            int ppsCount = reader.u();
            for (int i = 0; i < ppsCount; i++) {
                int length = reader.A();
                int offset = reader.b;
                reader.H(length);
                byte[] data = reader.a;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(ar1.a, 0, nalUnit, 0, 4);
                System.arraycopy(data, offset, nalUnit, 4, length);
                arrayList.add(nalUnit);
            }
            String str;
            int width;
            int height;
            int pixelWidthNum;
            int pixelWidthDen;
            int maxReorderFrames;
            int profileIdc;
            int levelIdc;
            int maxSubLayers;
            float frameRate;
            if (spsCount > 0) {
                byte[] firstNalUnit = (byte[]) arrayList.get(0);
                // The 4 passed matches the prefix length added to every stored unit.
                ey8 sps = nt0.p0(4, firstNalUnit.length, (byte[]) arrayList.get(0));
                width = sps.e;
                height = sps.f;
                pixelWidthNum = sps.h + 8;
                pixelWidthDen = sps.i + 8;
                maxReorderFrames = sps.p;
                profileIdc = sps.q;
                levelIdc = sps.r;
                maxSubLayers = sps.s;
                frameRate = sps.g;
                // Formats three values as two-digit uppercase hex, so 100, 0 and 31 give
                // "avc1.64001F".
                str = String.format("avc1.%02X%02X%02X", sps.a, sps.b, sps.c);
            } else {
                // With an empty first group, the numeric fields default to -1, except
                // maxSubLayers, which is 16, and frameRate, which is 1.0; the codec string is
                // null.
                str = null;
                width = -1;
                height = -1;
                pixelWidthNum = -1;
                profileIdc = -1;
                levelIdc = -1;
                maxSubLayers = 16;
                frameRate = 1.0f;
                pixelWidthDen = -1;
                maxReorderFrames = -1;
            }
            return new AvcConfig(arrayList, nalLengthSize, width, height, pixelWidthNum, pixelWidthDen, maxReorderFrames, profileIdc, levelIdc, maxSubLayers, frameRate, str);
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw on9.a(e2, "Error parsing AVC config");
        }
    }
}
