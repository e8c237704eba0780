/*
 * Rebuilds packets from Ogg-style pages. readPageData parses each page header into segmentTable,
 * sums lacing values into segment sizes with readLacingValue, and appends the payload bytes to
 * payloadBuffer. A packet is complete when a lacing value below 255 ends it. currentSegmentIndex
 * carries the position across calls, and -1 means a new page header must be read next.
 * pageContinues records that the last call finished a packet, so the next call clears the buffer
 * first.
 */
package unnamed;

import java.io.EOFException;

public final class OggPageReader {
    public int pageSegmentOffset;
    public boolean pageContinues;
    public final PageHeader segmentTable = new PageHeader();
    public final ExtractorInputReader payloadBuffer = new ExtractorInputReader(new byte[65025], 0);
    public int currentSegmentIndex = -1;

    /**
     * Adds lacing values from startIndex until one is below 255 or the page runs out of segments,
     * and leaves the count consumed in pageSegmentOffset; for laces 255, 255, 10 it returns 520
     * with offset 3.
     */
    public final int readLacingValue(int startIndex) {
        this.pageSegmentOffset = 0;
        int total = 0;
        while (true) {
            int offset = this.pageSegmentOffset;
            int index = startIndex + offset;
            PageHeader header = this.segmentTable;
            if (index >= header.segmentCount) {
                return total;
            }
            int[] laces = header.laces;
            this.pageSegmentOffset = offset + 1;
            int lace = laces[index];
            total += lace;
            if (lace != 255) {
                return total;
            }
        }
    }

    /**
     * Returns true once a whole packet is in payloadBuffer, and false when input ends first; a
     * packet may span several pages.
     */
    public final boolean readPageData(ExtractorSource input) throws ParserException {
        FanclubChatController.checkArgument(input != null);
        boolean continued = this.pageContinues;
        ExtractorInputReader extractorInputReader = this.payloadBuffer;
        // The packet finished by the previous call is dropped before the next one is built.
        if (continued) {
            this.pageContinues = false;
            extractorInputReader.reset(0);
        }
        while (!this.pageContinues) {
            int segmentIndex = this.currentSegmentIndex;
            PageHeader header = this.segmentTable;
            if (segmentIndex < 0) {
                if (!header.skipToNextPage(input, -1L) || !header.populate(input, true)) {
                    return false;
                }
                int bytesToSkip = header.headerSize;
                int firstSegment = 0;
                // A page flagged as continuing a packet, while the buffer is empty, starts with
                // the tail of a packet whose beginning was never read, so that tail is skipped
                // together with the header.
                if ((header.flags & 1) == 1 && extractorInputReader.limit == 0) {
                    int lacingValue = readLacingValue(0) + bytesToSkip;
                    firstSegment = this.pageSegmentOffset;
                    bytesToSkip = lacingValue;
                }
                try {
                    input.skipFully(bytesToSkip);
                    this.currentSegmentIndex = firstSegment;
                } catch (EOFException ignored) {
                    return false;
                }
            }
            int segmentSize = readLacingValue(this.currentSegmentIndex);
            int startSegment = this.currentSegmentIndex;
            int nextSegment = this.pageSegmentOffset + startSegment;
            if (segmentSize > 0) {
                extractorInputReader.ensureCapacity(extractorInputReader.limit + segmentSize);
                try {
                    input.readFully(extractorInputReader.data, extractorInputReader.limit, segmentSize);
                    extractorInputReader.setLimit(extractorInputReader.limit + segmentSize);
                    // The last lace read decides completion: below 255 ends the packet, and
                    // exactly 255 means the packet goes on into later segments or the next page.
                    this.pageContinues = header.laces[startSegment + this.pageSegmentOffset + (-1)] != 255;
                } catch (EOFException ignored) {
                    return false;
                }
            }
            // Once the page's segments are used up, the index goes back to -1 so the next pass
            // reads a new page header.
            this.currentSegmentIndex = nextSegment == header.segmentCount ? -1 : nextSegment;
        }
        return true;
    }

}
