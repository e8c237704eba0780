/*
 * Seeks by assuming a constant bitrate: a time maps linearly onto the payload's byte range, and
 * the duration is total granules divided by the sample rate.
 */
package unnamed;

import java.math.BigInteger;

public final class ConstantBitrateSeekMap implements SeekMapping {
    public final StreamSeeker source;

    public ConstantBitrateSeekMap(StreamSeeker source) {
        this.source = source;
    }

    @Override
    public final SeekTargetPair getSeekPoints(long j) {
        StreamSeeker seeker = this.source;
        // Example: at 48000 Hz, j = 1000000 gives granule 48000; a payload of 0 to 1000000 bytes
        // over 480000 granules gives 100000, minus 30000 is 70000, clamped into [start, end - 1].
        // BigInteger keeps the product from overflowing a long.
        long position = MediaUtil.clamp(BigInteger.valueOf(seeker.streamReader.sampleRate * j / 1000000L).multiply(BigInteger.valueOf(seeker.payloadEndPosition - seeker.payloadStartPosition)).divide(BigInteger.valueOf(seeker.totalGranules)).longValue() + seeker.payloadStartPosition - 30000L, seeker.payloadStartPosition, seeker.payloadEndPosition - 1L);
        SeekTarget point = new SeekTarget(j, position);
        return new SeekTargetPair(point, point);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        StreamSeeker seeker = this.source;
        return seeker.totalGranules * 1000000L / seeker.streamReader.sampleRate;
    }
}
