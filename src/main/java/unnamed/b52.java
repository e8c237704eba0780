/*
 * Computes constant-bitrate seek points and durations for fixed-size frames that start at a data
 * offset. Byte counts map to microseconds as bytes times 8,000,000 divided by the bitrate, and
 * seeks are rounded down to a frame boundary. For example, 1,000,000 data bytes at a bitrate of
 * 128,000 give a duration of 62,500,000 microseconds. Every conversion divides by the bitrate, so
 * the bitrate must be nonzero.
 */
package unnamed;

public final class b52 implements p3b, l3b {

    public final long a;
    public final long b;
    public final int c;
    public final int e;
    public final boolean g;
    public final long d;
    public final long f;
    public final long h;
    public final int i;
    public final int j;
    public final boolean k;
    public final long l;

    public b52(long inputLength, long dataStartPosition, int bitrate, int frameSize, boolean hasIndex) {
        this.a = inputLength;
        this.b = dataStartPosition;
        // A frame size of -1 is treated as 1 for seek alignment, while j keeps the raw value.
        this.c = (frameSize == -1) ? 1 : frameSize;
        this.e = bitrate;
        this.g = hasIndex;
        // An unknown input length leaves the data size at -1 and sets the duration to the sentinel
        // value.
        if (inputLength == -1L) {
            this.d = -1;
            this.f = -9223372036854775807L;
        } else {
            long size = inputLength - dataStartPosition;
            this.d = size;
            this.f = (Math.max(0L, size) * 8000000L) / (long) bitrate;
        }
        this.h = dataStartPosition;
        this.i = bitrate;
        this.j = frameSize;
        this.k = hasIndex;
        this.l = (inputLength == -1L) ? -1 : inputLength;
    }

    @Override
    public final k3b d(long timeUs) {
        long totalSize = this.d;
        long dataStart = this.b;
        // With an unknown length and no index, every seek resolves to the data start at time 0.
        if (totalSize == -1L && !this.g) {
            n3b seekPoint = new n3b(0L, dataStart);
            return new k3b(seekPoint, seekPoint);
        }
        int bitrate = this.e;
        // Example at bitrate 128,000 and frame size 417: seeking to 1,000,000 µs gives 16,000
        // bytes, which rounds down to 15,846. That offset maps back to 990,375 µs, earlier than
        // requested, so a second point one frame later is added if it lies before the end of the
        // input.
        long frameOffset = (timeUs * (long) bitrate) / 8000000L;
        long blockAlignedOffset = ((long) this.c * (frameOffset / (long) this.c));

        long clampedOffset;
        if (totalSize != -1L) {
            // With a known size the offset is clamped so that at least one full frame remains
            // before the end.
            clampedOffset = Math.max(Math.min(blockAlignedOffset, totalSize - (long) this.c), 0L) + dataStart;
        } else {
            clampedOffset = Math.max(blockAlignedOffset, 0L) + dataStart;
        }

        long framePosTimeUs = (Math.max(0L, clampedOffset - dataStart) * 8000000L) / (long) bitrate;
        n3b primaryPoint = new n3b(framePosTimeUs, clampedOffset);

        if (totalSize != -1L && framePosTimeUs < timeUs) {
            long secondaryOffset = clampedOffset + (long) this.c;
            if (secondaryOffset < this.a) {
                long secondaryTimeUs = (Math.max(0L, secondaryOffset - dataStart) * 8000000L) / (long) this.e;
                n3b secondaryPoint = new n3b(secondaryTimeUs, secondaryOffset);
                return new k3b(primaryPoint, secondaryPoint);
            }
        }

        return new k3b(primaryPoint, primaryPoint);
    }

    @Override
    public final long e() {
        return this.l;
    }

    @Override
    public final boolean f() {
        // The stream counts as seekable when its data size is known or an index is present.
        return this.d != -1L || this.g;
    }

    @Override
    public final long g(long position) {
        return (Math.max(0L, position - this.b) * 8000000L) / (long) this.e;
    }

    @Override
    public final int getAverageBitrate() {
        return this.i;
    }

    @Override
    public final long i() {
        return this.f;
    }
}
