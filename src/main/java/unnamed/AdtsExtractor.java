/*
 * Reads ADTS AAC audio into a single track. read pulls up to 2048 bytes at a time and sends an
 * unseekable seek map once. It seeds the reader's sample time from startTimeUs on the first read
 * after a seek, then passes the bytes to the reader. sniff skips leading ID3 tags and accepts the
 * stream only after it finds a run of ADTS sync words spaced by plausible frame lengths. bitReader
 * reads the same byte array as id3HeaderBuffer, so readBits sees whatever sniff last peeked into
 * the scratch.
 */
package unnamed;

public final class AdtsExtractor implements MediaExtractor {
    public final AdtsReader adtsReader = new AdtsReader(true, null, 0, "audio/mp4a-latm");
    public final ExtractorInputReader packetBuffer = new ExtractorInputReader(2048);
    public ChunkOutput output;
    public long startTimeUs;
    public boolean outputStarted;
    public boolean seekMapSent;
    public long firstFramePosition = -1;
    public final ExtractorInputReader id3HeaderBuffer = new ExtractorInputReader(10);
    public final BitStreamReader bitReader;

    public AdtsExtractor(int flags) {
        bitReader = new BitStreamReader(
                id3HeaderBuffer.data, id3HeaderBuffer.data.length);
    }

    @Override
    public final void init(ChunkOutput output) {
        this.output = output;
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(
                0,
                1);
        adtsReader.createTracks(output, trackIdGenerator);
        output.endTracks();
    }

    @Override
    public final int read(MediaInput input, PositionHolder output) throws ParserException {
        // init must have run first, because the output is null until then.
        ModifierUtilsKt.checkStateNotNull(this.output);
        input.getLength();

        final int bytesRead = input.read(packetBuffer.data, 0, 2048);
        boolean readEnded = bytesRead == -1;
        // The seek map goes out before the end-of-input check, so even an empty stream reports
        // one.
        if (!seekMapSent) {
            final UnseekableMap seekMap = new UnseekableMap(-9223372036854775807L);
            this.output.seekMap(seekMap);
            seekMapSent = true;
        }
        if (readEnded) {
            return -1;
        }
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);

        if (!outputStarted) {
            // Sample timestamps start at the time passed to the last seek.
            adtsReader.sampleTimeUs = startTimeUs;
            outputStarted = true;
        }
        adtsReader.consume(packetBuffer);
        return 0;
    }

    @Override
    public final boolean sniff(MediaInput input) {
        int startPos = 0;
        ExtractorInputReader scratch = this.id3HeaderBuffer;
        // Skip leading ID3 tags (0x494433 is "ID3").
        while (true) {
            input.peek(0, 10, scratch.data);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            startPos += 10 + length;
            input.advancePeek(length);
        }
        input.resetPeekPosition();
        input.advancePeek(startPos);

        // Only the first sniff records the start position, and later calls keep it.
        if (firstFramePosition == -1) {
            firstFramePosition = startPos;
        }

        int numValidFrames = 0;
        int validFrameSize = 0;
        int totalInvalidBytesSkipped = 0;
        while (true) {
            DefaultMediaInput h = (DefaultMediaInput) input;
            h.peekFully(scratch.data, 0, 2, false);
            scratch.setPosition(0);

            // The mask keeps the 12 sync bits and the two layer bits, so a match means 0xFFF with
            // layer zero while the version and protection bits may be anything.
            final boolean tsSync = (scratch.readUnsignedShort() & 0xFFF6) == 65520;
            if (!tsSync) {
                numValidFrames = 0;
                validFrameSize = 0;
                totalInvalidBytesSkipped++;
                // A failed candidate restarts the peek one byte past the previous try, so the scan
                // moves forward one byte per failure.
                h.peekPosition = 0;
                h.advancePeekPosition(startPos + totalInvalidBytesSkipped, false);
            } else {
                numValidFrames++;
                // The check runs before this frame's length is added. For example, a fourth sync
                // word after frames of 100, 50 and 50 bytes (200 > 188) succeeds.
                if (numValidFrames >= 4 && validFrameSize > 188) {
                    return true;
                }
                h.peekFully(
                        scratch.data, 0, 4, false);
                BitStreamReader bitReader = this.bitReader;
                // The four bytes peeked are header bytes 2 to 5, so bit 14 here starts the 13-bit
                // frame length at header bit 30.
                bitReader.setBitPosition(14);
                final int frameSize = bitReader.readBits(13);

                if (frameSize <= 6) {
                    numValidFrames = 0;
                    validFrameSize = 0;
                    totalInvalidBytesSkipped++;
                    h.peekPosition = 0;
                    h.advancePeekPosition(startPos + totalInvalidBytesSkipped, false);
                } else {
                    // frameSize counts the 6 header bytes already peeked, so a length of 371
                    // advances 365 bytes to the next expected sync word.
                    h.advancePeekPosition(frameSize - 6, false);
                    validFrameSize += frameSize;
                }
            }

            final boolean searchedTooMuch = totalInvalidBytesSkipped >= 8192;
            if (searchedTooMuch) {
                return false;
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        outputStarted = false;
        adtsReader.seek();
        startTimeUs = timeUs;
    }

    @Override
    public final void release() {
    }
}
