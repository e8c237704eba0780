/*
 * Reads an AC-3 style audio stream as a single track. sniff checks the start of the input for
 * repeated frame sync words, and init publishes the track and an unseekable seek map. read pulls
 * fixed-size chunks into one shared buffer and hands them to the reader. The started flag links
 * read and seek: the first read after construction or after a seek resets the reader's timestamp
 * to zero.
 */
package unnamed;

public final class Ac3Extractor implements ContainerExtractor {
    public boolean started;
    public final Ac3Reader reader = new Ac3Reader("audio/ac3");
    /**
     * Sized to the chunk length that read asks for, so a single read call fits in it.
     */
    public final ExtractorInputReader buffer = new ExtractorInputReader(2786);

    @Override
    public final int read(InputSource inputSource, SeekPosition seekPosition) {
        ExtractorInputReader buffer = this.buffer;
        // Reads up to 2786 bytes per call; a short read is fine because the limit is set to the
        // count actually read.
        int read = inputSource.read(buffer.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        buffer.setPosition(0);
        buffer.setLimit(read);
        // Only the first chunk after a start or a seek rewinds the timestamp; later chunks keep
        // the time the reader has built up.
        if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
        }
        this.reader.consume(buffer);
        // Zero tells the caller to keep calling read; the -1 above signals the end of the input.
        return 0;
    }

    @Override
    public final boolean sniff(InputSource inputSource) {
        // Ten bytes covers both the tag header peeked below and the six-byte frame header.
        ExtractorInputReader scratch = new ExtractorInputReader(10);
        PeekableInput input = (PeekableInput) inputSource;
        int i = 0;
        // Skip any ID3 tags in front of the audio data.
        while (true) {
            input.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            // The tag size does not include the ten-byte header, so each tag adds t + 10 to the
            // offset; for example, a size of 1000 moves the audio start to 1010. Only t is
            // advanced here because the header was already peeked.
            int t = scratch.readSynchSafeInt();
            i += t + 10;
            input.advancePeekPosition(t, false);
        }
        // Rewinds and skips exactly the tag bytes, so i and i3 both mark where the audio search
        // begins.
        input.peekPosition = 0;
        input.advancePeekPosition(i, false);
        // i2 counts consecutive frames found in sync, and i3 is the current candidate start
        // offset.
        int i2 = 0;
        int i3 = i;
        while (true) {
            input.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            // On a miss the run count resets and the search restarts one byte further on; it gives
            // up once 8192 bytes past the tags have been tried.
            if (scratch.readUnsignedShort() != 2935) {
                i2 = 0;
                input.peekPosition = 0;
                i3++;
                if (i3 - i >= 8192) {
                    return false;
                }
                input.advancePeekPosition(i3, false);
            } else {
                i2++;
                // Four frames in a row, each found at the offset the previous frame's size
                // predicts, are taken as a match for the format.
                if (i2 >= 4) {
                    return true;
                }
                int i4 = -1;
                byte[] bArr = scratch.data;
                if (bArr.length >= 6) {
                    // When the five-bit field at the top of byte 5 is above 10, the size comes
                    // from an 11-bit field counted in two-byte units; for example, low bits 1 in
                    // byte 2 and 0 in byte 3 give (256 + 1) * 2 = 514 bytes. Otherwise the size is
                    // looked up from two fields of byte 4.
                    if (((bArr[5] & 248) >> 3) > 10) {
                        i4 = ((((bArr[2] & 7) << 8) | (bArr[3] & 255)) + 1) * 2;
                    } else {
                        byte b = bArr[4];
                        i4 = Ac3Util.frameSize((b & 192) >> 6, b & 63);
                    }
                }
                // An unknown size code ends sniffing with false instead of resyncing.
                if (i4 == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so this lands on where the next frame's
                // sync word should be.
                input.advancePeekPosition(i4 - 6, false);
            }
        }
    }

    @Override
    public final void seek(long j, long j2) {
        // Makes the next read reset the reader's timestamp.
        this.started = false;
        this.reader.seek();
    }

    @Override
    public final void init(TrackOutputSink trackOutputSink) {
        this.reader.createTracks(trackOutputSink, new TrackIdGenerator(0, 1));
        trackOutputSink.endTracks();
        trackOutputSink.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
