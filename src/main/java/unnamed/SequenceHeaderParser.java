/*
 * Reads a version-1 sequence header from a raw buffer bit by bit and keeps five flags plus the
 * order hint bit count. The remaining bytes are copied through a read-only view, so the source
 * buffer's own position is left unchanged. The fields are then walked in stream order, and those
 * that are not stored are skipped. Later field sizes and presence depend on earlier bits, so each
 * read must happen in exactly this order.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SequenceHeaderParser {

    public final boolean reducedStillPictureHeader;

    public final boolean decoderModelInfoPresent;

    public final boolean frameIdNumbersPresent;

    public final boolean screenContentToolsEnabled;

    public final boolean integerMvEnabled;

    public final int orderHintBits;

    public SequenceHeaderParser(RawSequenceHeader raw) throws HeaderParseException {
        ByteBuffer buffer;
        int remaining;
        byte[] byteArray;
        ByteBuffer byteBuffer;
        // Version 1 is the only one accepted; requireArgument receives false for anything else
        // before any byte is read.
        FanclubChatController.requireArgument(raw.version == 1);
        buffer = raw.buffer;
        remaining = buffer.remaining();
        byteArray = new byte[remaining];
        byteBuffer = buffer.asReadOnlyBuffer();
        byteBuffer.get(byteArray);
        BitStreamReader bitStreamReader = new BitStreamReader(byteArray, remaining);
        bitStreamReader.skipBits(4);
        boolean readBit = bitStreamReader.readBit();
        this.reducedStillPictureHeader = readBit;
        BroadcastDispatcher.checkFlag(readBit);
        boolean timingInfoPresent = bitStreamReader.readBit();
        // When timing info is present, 64 bits are skipped and an optional variable-length field
        // follows; decoder model info can only be read inside this branch.
        if (timingInfoPresent) {
            bitStreamReader.skipBits(64);
            boolean equalPictureInterval = bitStreamReader.readBit();
            if (equalPictureInterval) {
                // count the leading zero bits of the variable-length value
                int zeroCount = 0;
                while (!bitStreamReader.readBit()) {
                    zeroCount++;
                }
                // Only counts below 32 skip value bits. For example, three zeros and then a one
                // skip three more bits, while 32 or more zeros skip nothing further.
                if (zeroCount < 32) {
                    bitStreamReader.skipBits(zeroCount);
                }
            }
            this.decoderModelInfoPresent = bitStreamReader.readBit();
            if (this.decoderModelInfoPresent) {
                // When decoder model info is present, its next 47 bits are skipped.
                bitStreamReader.skipBits(47);
            }
        } else {
            this.decoderModelInfoPresent = false;
        }
        boolean initialDisplayDelayPresent = bitStreamReader.readBit();
        int operatingPointCount = bitStreamReader.readBits(5);
        int point = 0;
        // The 5-bit count is one less than the number of points, hence the <= test; a read of 0
        // still walks one point.
        while (point <= operatingPointCount) {
            bitStreamReader.skipBits(12);
            // A 5-bit value above 7 means an extra block follows, which skipBlock passes over.
            if (bitStreamReader.readBits(5) > 7) {
                bitStreamReader.skipBlock();
            }
            BroadcastDispatcher.checkFlag(this.decoderModelInfoPresent);
            // The 4-bit skip needs both the display-delay flag and the point's own bit. With the
            // flag clear, short-circuiting means no bit is read at all.
            if (initialDisplayDelayPresent && bitStreamReader.readBit()) {
                bitStreamReader.skipBits(4);
            }
            point++;
        }
        int widthBits = bitStreamReader.readBits(4);
        int heightBits = bitStreamReader.readBits(4);
        // Each 4-bit value is one less than the width of the field that follows, so a widthBits of
        // 10 skips 11 bits.
        bitStreamReader.skipBits(widthBits + 1);
        bitStreamReader.skipBits(heightBits + 1);
        boolean frameIdBit = bitStreamReader.readBit();
        this.frameIdNumbersPresent = frameIdBit;
        BroadcastDispatcher.checkFlag(frameIdBit);
        bitStreamReader.skipBits(3);
        bitStreamReader.skipBits(4);
        boolean orderHintEnabled = bitStreamReader.readBit();
        if (orderHintEnabled) {
            bitStreamReader.skipBits(2);
        }
        // A set choose bit fixes the value to true without another read; otherwise the next bit
        // supplies it. The integer motion vector flag below follows the same pattern.
        boolean chooseScreenContentTools = bitStreamReader.readBit();
        if (chooseScreenContentTools) {
            this.screenContentToolsEnabled = true;
        } else {
            this.screenContentToolsEnabled = bitStreamReader.readBit();
        }
        if (this.screenContentToolsEnabled) {
            if (bitStreamReader.readBit()) {
                this.integerMvEnabled = true;
            } else {
                this.integerMvEnabled = bitStreamReader.readBit();
            }
        } else {
            // With screen content tools off, no bit is read and integer motion vectors default to
            // true.
            this.integerMvEnabled = true;
        }
        if (orderHintEnabled) {
            // Stored as the 3-bit value plus one, giving 1 to 8, while 0 means order hints are
            // off.
            this.orderHintBits = bitStreamReader.readBits(3) + 1;
        } else {
            this.orderHintBits = 0;
        }
    }
}
