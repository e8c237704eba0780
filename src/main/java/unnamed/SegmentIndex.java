/*
 * Keeps seek points for one stream: byte offsets and per-entry frame numbers in parallel arrays,
 * turned into times through a fixed duration per unit. seekPoints floor-searches the first size
 * frame numbers for a requested time and pairs that entry with the next one when it exists.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class SegmentIndex {
    public int lastIndex;
    public int pendingCount;
    public int readIndex;
    public int writeIndex;
    public int size;
    public final StreamHeader header;
    public final int tag;
    public final long durationUnits;
    public final DataSource source;
    public final int codecTag;
    public long lastOffset;
    public long[] offsets;
    public int[] sizes;
    public int timescale;

    public SegmentIndex(int streamId, StreamHeader streamHeader, DataSource dataSource) {
        int length = streamHeader.length;
        this.header = streamHeader;
        int trackType = streamHeader.getTrackType();
        // Only track types 1 and 2 are accepted; type 2 also gets a codec tag, and the other type
        // gets -1.
        FanclubChatController.checkArgument(trackType == 1 || trackType == 2);
        int baseTag = trackType == 2 ? 1667497984 : 1651965952;
        // Example: stream 12 gives tens 1, so digits = (50 << 8) | 49 = 12849.
        int tens = streamId / 10;
        // two ASCII digits of the stream id in the low bytes of the chunk tag
        int digits = streamId % 10 + 48 << 8 | tens + 48;
        this.tag = baseTag | digits;
        long scaled = streamHeader.scale * 1000000L;
        long rate = streamHeader.rate;
        int apiLevel = Util.API_LEVEL;
        // durationUnits is length × scale × 1000000 ÷ rate, rounded down; for length 100, scale 1
        // and rate 25 it is 4000000.
        this.durationUnits = Util.scaleLargeValue(length, scaled, rate, RoundingMode.DOWN);
        this.source = dataSource;
        this.codecTag = trackType == 2 ? digits | 0x62640000 : -1;
        this.lastOffset = -1L;
        this.offsets = new long[512];
        this.sizes = new int[512];
        this.timescale = length;
    }

    public final SeekEntry entryAt(int index) {
        long frame = this.sizes[index];
        long timescale = this.timescale;
        // The per-unit duration is divided first, with integer truncation: 4000000 / 100 = 40000,
        // so frame 5 maps to time 200000.
        long time = this.durationUnits / timescale * frame;
        long offset = this.offsets[index];
        return new SeekEntry(time, offset);
    }

    public final SeekEntryPair seekPoints(long time) {
        // With no entries, both seek points are time 0 at lastOffset.
        if (this.size == 0) {
            SeekEntry seekEntry = new SeekEntry(0L, this.lastOffset);
            return new SeekEntryPair(seekEntry, seekEntry);
        }
        long timescale = this.timescale;
        // Example: at 40000 per unit, time 210000 gives target 5 after truncation.
        int target = (int)(time / (this.durationUnits / timescale));
        int index = Util.binarySearchFloor(Arrays.copyOf(this.sizes, this.size), target, true, true);
        if (this.sizes[index] == target) {
            SeekEntry seekEntry = this.entryAt(index);
            return new SeekEntryPair(seekEntry, seekEntry);
        }
        SeekEntry seekEntry = this.entryAt(index);
        int nextIndex = index + 1;
        // A floor at the last entry has no successor, so that entry is returned on both sides.
        if (nextIndex < this.size) {
            return new SeekEntryPair(seekEntry, this.entryAt(nextIndex));
        }
        return new SeekEntryPair(seekEntry, seekEntry);
    }
}
