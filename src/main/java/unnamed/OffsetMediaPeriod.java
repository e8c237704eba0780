/*
 * Wraps a media period and shifts its timeline by timeOffsetUs. Positions passed in are reduced by
 * the offset before reaching the wrapped period, and positions it returns are increased by the
 * offset. Sample streams are unwrapped on the way in and wrapped in OffsetSampleStream on the way
 * out, so the inner period only sees its own streams. n registers this wrapper as the inner
 * period's callback and stores the outer one; the relayed callbacks in l and s need that stored
 * callback.
 */
package unnamed;

public final class OffsetMediaPeriod implements b38, ExplosionListener {
    public ExplosionListener callback;
    public final b38 wrappedPeriod;
    public final long timeOffsetUs;

    public OffsetMediaPeriod(b38 mediaPeriod, long j) {
        this.wrappedPeriod = mediaPeriod;
        this.timeOffsetUs = j;
    }

    @Override
    public final boolean a() {
        return this.wrappedPeriod.a();
    }

    @Override
    public final long c(u34[] trackSelectionArr, boolean[] zArr, kwa[] sampleStreamArr, boolean[] zArr2, long j) {
        // Unwraps each outer stream to its delegate and leaves null slots null, so the wrapped
        // period compares and replaces only its own streams.
        kwa[] sampleStreamArr2 = new kwa[sampleStreamArr.length];
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = sampleStreamArr.length;
            kwa sampleStream = null;
            if (i2 >= length) {
                break;
            }
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) sampleStreamArr[i2];
            if (offsetSampleStream != null) {
                sampleStream = offsetSampleStream.delegate;
            }
            sampleStreamArr2[i2] = sampleStream;
            i2++;
        }
        // With an offset of 1,000,000 and a j of 1,500,000, the inner period receives 500,000, and
        // its returned position gets the offset added back.
        long c = this.wrappedPeriod.c(trackSelectionArr, zArr, sampleStreamArr2, zArr2, j - this.timeOffsetUs);
        while (i < sampleStreamArr.length) {
            kwa sampleStream2 = sampleStreamArr2[i];
            // A null inner stream clears the outer slot. A new or changed inner stream gets a
            // fresh wrapper, and an unchanged one keeps its existing wrapper.
            if (sampleStream2 == null) {
                sampleStreamArr[i] = null;
            } else {
                kwa sampleStream3 = sampleStreamArr[i];
                if (sampleStream3 == null || ((OffsetSampleStream) sampleStream3).delegate != sampleStream2) {
                    sampleStreamArr[i] = new OffsetSampleStream(sampleStream2, this.timeOffsetUs);
                }
            }
            i++;
        }
        return c + this.timeOffsetUs;
    }

    @Override
    public final long d() {
        long d = this.wrappedPeriod.d();
        // Long.MIN_VALUE passes through unshifted as a sentinel, because adding the offset would
        // turn it into an ordinary-looking position.
        if (d != Long.MIN_VALUE) {
            return this.timeOffsetUs + d;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long e(long j, m3b seekParameters) {
        return this.wrappedPeriod.e(j - this.timeOffsetUs, seekParameters) + this.timeOffsetUs;
    }

    @Override
    public final long g(long j) {
        return this.wrappedPeriod.g(j - this.timeOffsetUs) + this.timeOffsetUs;
    }

    @Override
    public final long h() {
        long j = this.wrappedPeriod.h();
        // This value, Long.MIN_VALUE + 1, is returned as is like a sentinel, and any other value
        // is shifted.
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return j + this.timeOffsetUs;
    }

    @Override
    public final void k() {
        this.wrappedPeriod.k();
    }

    @Override
    public final void l(s6b sequenceableLoader) {
        b38 mediaPeriod = (b38) sequenceableLoader;
        // getClass throws NullPointerException when n has not yet stored a callback.
        ExplosionListener explosionListener = this.callback;
        explosionListener.getClass();
        explosionListener.l(this);
    }

    @Override
    public final void m(long j) {
        this.wrappedPeriod.m(j - this.timeOffsetUs);
    }

    @Override
    public final void n(ExplosionListener explosionListener, long j) {
        this.callback = explosionListener;
        this.wrappedPeriod.n(this, j - this.timeOffsetUs);
    }

    @Override
    public final ykc p() {
        return this.wrappedPeriod.p();
    }

    @Override
    public final boolean r(fn7 loadingInfo) {
        // Copies the loading info, shifting only field a by the offset into startTime, while b and
        // c are copied unchanged.
        PlaybackTiming playbackTiming = new PlaybackTiming(0);
        long j = loadingInfo.a;
        playbackTiming.maxValue = loadingInfo.b;
        playbackTiming.endTime = loadingInfo.c;
        playbackTiming.startTime = j - this.timeOffsetUs;
        return this.wrappedPeriod.r(new fn7(playbackTiming));
    }

    @Override
    public final void s(b38 mediaPeriod) {
        ExplosionListener explosionListener = this.callback;
        explosionListener.getClass();
        explosionListener.s(this);
    }

    @Override
    public final long t() {
        long t = this.wrappedPeriod.t();
        if (t == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.timeOffsetUs + t;
    }

    @Override
    public final void v(long j) {
        this.wrappedPeriod.v(j - this.timeOffsetUs);
    }
}
