/*
 * Places items one after another along a line and writes each item's start position into
 * outPositions in input order. outPositions must be at least as long as sizes.
 */
package unnamed;

public final class SpaceArrangement implements Arrangement {
    public final int mode;

    public SpaceArrangement(int mode) {
        this.mode = mode;
    }

    // Mode 0 packs the items against the end of the available space, any other mode against the start.
    @Override
    public final void arrange(MagnifierParams density, int totalSize, int[] sizes, int[] outPositions) {
        int mode = this.mode;
        int index = 0;

        switch (mode) {
            case 0:
                // With sizes 10 and 20 in a totalSize of 100, total is 30, so the first item
                // starts at 70. The outputs are 70 and 80, and the last item ends at 100.
                int total = 0;
                for (int size : sizes) {
                    total += size;
                }

                int length = sizes.length;
                // When the items exceed totalSize, the start is negative, and the first items
                // begin before 0.
                int position = totalSize - total;
                int offset = 0;
                while (index < length) {
                    int current = sizes[index];
                    outPositions[offset] = position;
                    position += current;
                    index++;
                    offset++;
                }

                return;

            default:
                // Starts at 0 and ignores totalSize; sizes 10 and 20 give positions 0 and 10.
                int length2 = sizes.length;
                int offset2 = 0;
                int position2 = 0;
                while (index < length2) {
                    int current2 = sizes[index];
                    outPositions[offset2] = position2;
                    position2 += current2;
                    index++;
                    offset2++;
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Names follow the packing side: mode 0 packs against the end, reported as Bottom.
        switch (this.mode) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
