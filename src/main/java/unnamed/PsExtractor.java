/*
 * Demultiplexes an MPEG program stream one step per read call. When the input length is known,
 * read first finds the earliest and latest pack-header clock values near the two ends of the input
 * and works out a duration, setting seekPosition and returning 1 whenever it needs the caller to
 * reposition. It then publishes a seek map once. After that, each call handles one start code:
 * pack and system headers are skipped, and packets for recognised stream ids get their timestamps
 * parsed and their payload handed to a per-stream reader. Return 0 means call again and -1 means
 * end of input. seek() resets timestamp state.
 */
package unnamed;

import android.util.SparseArray;

public final class PsExtractor implements MediaExtractor {
    /**
     * Shared buffer: it peeks each 4-byte start code and holds each whole packet, after reset to
     * that packet's length.
     */
    public final ParsableBuffer scratch;
    /**
     * Packet parsers keyed by stream id, the low byte of the start code.
     */
    public final SparseArray tracks;
    public final PtsAdjuster timestampAdjuster;
    public final DurationReader scrReader;
    public boolean outputStarted;
    public boolean seenVideoStart;
    public boolean seenAudioStart;
    public BinarySeeker subtitleReader;
    public ChunkOutput output;
    public long firstPosition;
    /**
     * Once set, no new tracks are created; it is set together with output.endTracks().
     */
    public boolean seenTooManyBytes;

    public PsExtractor() {
        PtsAdjuster timestampAdjuster1 = new PtsAdjuster(0L);
        this.timestampAdjuster = timestampAdjuster1;
        this.scratch = new ParsableBuffer(4096);
        this.tracks = new SparseArray();
        this.scrReader = new DurationReader(0);
    }

    @Override
    public final void init(ChunkOutput output) {
        this.output = output;
    }

    @Override
    public final boolean sniff(MediaInput input) {
        byte[] b = new byte[14];
        BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
        bufferedInput.peekBytes(b, 0, 14, false);
        // Requires the first four bytes to equal 442, the pack header value the scans below look
        // for, plus fixed bit patterns in bytes 4, 6, 8, 9 and 12.
        if (442 != ((b[3] & 255) | ((b[0] & 255) << 24) | ((b[1] & 255) << 16) | ((b[2] & 255) << 8)) || (b[4] & 196) != 68 || (b[6] & 4) != 4 || (b[8] & 4) != 4 || (b[9] & 1) != 1 || (b[12] & 3) != 3) {
            return false;
        }
        // Skips as many bytes as the low three bits of byte 13 give, then requires the next three
        // bytes to be 00 00 01.
        bufferedInput.advancePeekPosition(b[13] & 7, false);
        bufferedInput.peekBytes(b, 0, 3, false);
        return 1 == ((b[2] & 255) | ((b[0] & 255) << 16) | ((b[1] & 255) << 8));
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws MediaParseException {
        StateChecks.checkNotNull(this.output);
        long length = input.getLength();
        // false only when length is exactly -1. Any value below -1 maps to 65535 and any other
        // value to 1, both nonzero.
        boolean hasLength = (length < -1 ? (char) 65535 : length == -1 ? (char) 0 : 1) != 0;
        // -9223372036854775807L is used throughout as the marker for a timestamp with no value.
        long lastScr = -9223372036854775807L;
        DurationReader durationReader = this.scrReader;
        // This duration phase runs before any packet parsing, across several read calls, until the
        // reader is finished.
        if (hasLength && !durationReader.finished) {
            PtsAdjuster adjuster = durationReader.timestampAdjuster;
            ParsableBuffer buffer = durationReader.buffer;
            // Scan backwards from the end of the input for the last pack header
            if (!durationReader.lastScrRead) {
                long inputLength = input.getLength();
                // The window is at most 20000 bytes. An input of 5000 bytes is searched whole,
                // starting at 0.
                int searchSize = (int) Math.min(20000L, inputLength);
                long searchStart = inputLength - searchSize;
                // Asks the caller to move to the window start; the next call arrives there and
                // passes this check.
                if (input.getPosition() != searchStart) {
                    seekPosition.position = searchStart;
                    return 1;
                }
                buffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekInto(0, searchSize, buffer.data);
                int start = buffer.position;
                // Scans back one byte at a time from limit - 4, so a 4-byte read always fits; the
                // first valid clock found from the end wins.
                for (int i = buffer.limit - 4; i >= start; i--) {
                    if (DurationReader.peekInt(i, buffer.data) == 442) {
                        buffer.setPosition(i + 4);
                        long scr = DurationReader.readScr(buffer);
                        if (scr != -9223372036854775807L) {
                            lastScr = scr;
                            break;
                        }
                    }
                }
                durationReader.lastScr = lastScr;
                durationReader.lastScrRead = true;
                return 0;
            }
            // Without a last clock no duration can be computed, so the phase ends here.
            if (durationReader.lastScr == -9223372036854775807L) {
                durationReader.finish(input);
                return 0;
            }
            // Scan forwards from the start of the input for the first pack header
            if (!durationReader.firstScrRead) {
                int searchSize = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                buffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekInto(0, searchSize, buffer.data);
                int i = buffer.position;
                int limit = buffer.limit;
                long scanned;
                while (true) {
                    // Stops at limit - 3, so the last position tried is limit - 4, the same bound
                    // as the backward scan.
                    if (i >= limit - 3) {
                        scanned = -9223372036854775807L;
                        break;
                    }
                    if (DurationReader.peekInt(i, buffer.data) == 442) {
                        buffer.setPosition(i + 4);
                        scanned = DurationReader.readScr(buffer);
                        if (scanned != -9223372036854775807L) {
                            break;
                        }
                    }
                    i++;
                }
                durationReader.firstScr = scanned;
                durationReader.firstScrRead = true;
                return 0;
            }
            long firstScr = durationReader.firstScr;
            if (firstScr == -9223372036854775807L) {
                durationReader.finish(input);
                return 0;
            }
            long firstScrUs = adjuster.adjustTimestamp(firstScr);
            // The duration is the adjusted last clock minus the adjusted first clock; the last
            // clock goes through adjustLaterTimestamp.
            durationReader.durationUs = adjuster.adjustLaterTimestamp(durationReader.lastScr) - firstScrUs;
            durationReader.finish(input);
            return 0;
        }
        // The seek map is published once. It uses a binary seeker when a duration is known and an
        // unseekable map otherwise.
        if (!this.outputStarted) {
            this.outputStarted = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                PtsAdjuster adjuster = durationReader.timestampAdjuster;
                DefaultTimestampConverter converter = new DefaultTimestampConverter();
                ScrSeeker scrSeeker = new ScrSeeker(adjuster);
                // The seeker is kept in subtitleReader so that later reads and seek() can route
                // pending seeks through it.
                BinarySeeker binarySeeker = this.subtitleReader = new BinarySeeker(converter, scrSeeker, durationUs, durationUs + 1L, 0L, length, 188L, 1000);
                this.output.setSeekMap(binarySeeker.seekMap);
            } else {
                this.output.setSeekMap(new UnseekableMap(durationUs));
            }
        }
        BinarySeeker seeker = this.subtitleReader;
        // A pending seek is served before any packet is parsed.
        if (seeker != null && seeker.pendingSeek != null) {
            return seeker.handlePendingSeek(input, seekPosition);
        }
        input.resetPeekPosition();
        long remaining;
        if (hasLength) {
            remaining = length - input.getPeekPosition();
        } else {
            remaining = -1L;
        }
        // With a known length, fewer than 4 bytes left means end of input.
        if (!(remaining == -1L || remaining >= 4L)) {
            return -1;
        }
        ParsableBuffer scratch = this.scratch;
        if (!input.peekFully(scratch.data, 0, 4, true)) {
            return -1;
        }
        scratch.setPosition(0);
        int startCode = scratch.readInt();
        // 441 ends extraction.
        if (startCode == 441) {
            return -1;
        }
        // Byte 9 of the ten bytes peeked after the start code is byte 13 of the header, and its
        // low three bits add to a 14-byte skip. For example, a value of 2 skips 16 bytes.
        if (startCode == 442) {
            input.peekInto(0, 10, scratch.data);
            scratch.setPosition(9);
            input.skipFully((scratch.readUnsignedByte() & 7) + 14);
            return 0;
        } else if (startCode == 443) {
            input.peekInto(0, 2, scratch.data);
            scratch.setPosition(0);
            input.skipFully(scratch.readUnsignedShort() + 6);
            return 0;
        } else if (((startCode & ~0xff) >> 8) != 1) {
            input.skipFully(1);
            return 0;
        } else {
            int streamId = startCode & 255;
            PesPacketParser track = (PesPacketParser) this.tracks.get(streamId);
            if (!this.seenTooManyBytes) {
                if (track == null) {
                    StreamReader streamReader = null;
                    // Id 189 and ids 192–223 set seenVideoStart, and ids 224–239 set
                    // seenAudioStart. Each new track also moves firstPosition to the current
                    // position.
                    if (streamId == 189) {
                        streamReader = new PrivateStreamReader("video/mp2p");
                        this.seenVideoStart = true;
                        this.firstPosition = input.getPosition();
                    } else if ((startCode & 224) == 192) {
                        streamReader = new MpegAudioStreamReader(null, 0, "video/mp2p");
                        this.seenVideoStart = true;
                        this.firstPosition = input.getPosition();
                    } else if ((startCode & 240) == 224) {
                        streamReader = new VideoStreamReader(null, "video/mp2p");
                        this.seenAudioStart = true;
                        this.firstPosition = input.getPosition();
                    }
                    if (streamReader != null) {
                        streamReader.createTracks(this.output, new TrackIds(streamId, 256));
                        track = new PesPacketParser(streamReader, this.timestampAdjuster);
                        this.tracks.put(streamId, track);
                    }
                }
                // With both flags set, track discovery stops 8192 bytes past the last track
                // creation: firstPosition 5000 gives a limit of 13192. Otherwise the limit is
                // 1048576 bytes.
                long maxSearchPosition = this.seenVideoStart && this.seenAudioStart ? this.firstPosition + 8192L : 1048576L;
                if (input.getPosition() > maxSearchPosition) {
                    this.seenTooManyBytes = true;
                    this.output.endTracks();
                }
            }
            input.peekInto(0, 2, scratch.data);
            scratch.setPosition(0);
            // The 16-bit length counts the bytes after itself, so 6 is added for the start code
            // and the length field.
            int packetLength = scratch.readUnsignedShort() + 6;
            // Packets for unrecognised ids are skipped whole.
            if (track == null) {
                input.skipFully(packetLength);
                return 0;
            }
            scratch.reset(packetLength);
            input.readFully(scratch.data, 0, packetLength);
            // Position 6 skips the start code and the length field.
            scratch.setPosition(6);
            StreamReader reader = track.reader;
            BitReader bits = track.bits;
            // Of the three header bytes: the first is skipped, then come the PTS and DTS flags, 6
            // more bits are skipped, and an 8-bit count gives how many optional header bytes to
            // read next.
            scratch.readBytes(0, 3, bits.data);
            bits.setPosition(0);
            bits.skipBits(8);
            track.ptsFlag = bits.readBit();
            track.dtsFlag = bits.readBit();
            bits.skipBits(6);
            scratch.readBytes(0, bits.readBits(8), bits.data);
            bits.setPosition(0);
            PtsAdjuster trackAdjuster = track.timestampAdjuster;
            track.timeUs = 0;
            if (track.ptsFlag) {
                bits.skipBits(4);
                // The 33-bit PTS is assembled from 3, 15 and 15 bit parts, with the single marker
                // bits between them skipped.
                long ptsHigh = ((long) bits.readBits(3)) << 30;
                bits.skipBits(1);
                long ptsMid = ptsHigh | (((long) bits.readBits(15)) << 15);
                bits.skipBits(1);
                long pts = ((long) bits.readBits(15)) | ptsMid;
                bits.skipBits(1);
                // A DTS is read only for a track's first timestamped packet, or the first after a
                // seek clears seenFirstDts. It is passed to the adjuster, and the return value is
                // discarded.
                if (!track.seenFirstDts && track.dtsFlag) {
                    bits.skipBits(4);
                    long dtsHigh = ((long) bits.readBits(3)) << 30;
                    bits.skipBits(1);
                    long dtsMid = dtsHigh | (((long) bits.readBits(15)) << 15);
                    bits.skipBits(1);
                    long dts = ((long) bits.readBits(15)) | dtsMid;
                    bits.skipBits(1);
                    trackAdjuster.adjustTimestamp(dts);
                    track.seenFirstDts = true;
                }
                // timeUs stays 0 for packets without a PTS.
                track.timeUs = trackAdjuster.adjustTimestamp(pts);
            }
            reader.packetStarted(4, track.timeUs);
            reader.consume(scratch);
            reader.packetFinished(false);
            // Restores the limit to the full array after reset(packetLength) shrank it.
            scratch.setLimit(scratch.data.length);
            return 0;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        boolean resetAdjuster;
        SparseArray tracks = this.tracks;
        PtsAdjuster adjuster = this.timestampAdjuster;
        // The base timestamp is read under the adjuster's lock.
        synchronized (adjuster) {
            resetAdjuster = adjuster.baseTimestamp == -9223372036854775807L;
        }
        // When a base exists, the adjuster is still reset if its offset is set, nonzero and
        // differs from timeUs. An offset of 0 never causes a reset.
        if (!resetAdjuster) {
            long offset = adjuster.getTimestampOffset();
            resetAdjuster = offset != -9223372036854775807L && offset != 0L && offset != timeUs;
        }
        if (resetAdjuster) {
            adjuster.reset(timeUs);
        }
        BinarySeeker seeker = this.subtitleReader;
        if (seeker != null) {
            seeker.setSeekTarget(timeUs);
        }
        // Each track clears seenFirstDts, so its next DTS is read again, and its reader is told to
        // seek.
        for (int i = 0; i < tracks.size(); i++) {
            PesPacketParser track = (PesPacketParser) tracks.valueAt(i);
            track.seenFirstDts = false;
            track.reader.seek();
        }
    }

    @Override
    public final void release() {
    }
}
