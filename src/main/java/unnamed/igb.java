/*
 * Describes a media timeline with one window and one period, both identified by the shared object
 * q. h() and o() report one each, and the index checks accept only that single entry. The window
 * and period trackers are filled from the values fixed in the constructor; only the default
 * position in m depends on the offset given.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import androidx.media3.common.MediaItem;

public final class igb extends efc {


    /**
     * One shared object acts as the only uid; b compares by identity, so an equal but distinct
     * object gives -1.
     */
    public static final Object q = new Object();
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final boolean k;
    public final boolean l;
    public final boolean m;
    public final Object n;
    public final MediaItem o;
    public final i28 p;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        f28 inited = new f28();
        List mballs = Collections.EMPTY_LIST;
        ImmutableList2 noSubs = ImmutableList2.EMPTY;

        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        k28 clippingConfig = k28.d;
        Uri emptyUri = Uri.EMPTY;

        FanclubChatController.checkState((Uri) inited.e == null || (UUID) inited.d != null);
        if (emptyUri != null) {
            g28 drmConfig = (UUID) inited.d != null ? new g28(inited) : null;
            new MediaItem2(emptyUri, null, drmConfig, null, mballs, null, noSubs, -9223372036854775807L);
        }

        Object emptyMediaItem = MediaItem.PLACEHOLDER;

        new ConfigHolder(configBuilder);
        new i28(liveConfigBuilder);

        s28 metaData = s28.K;

    }

    public igb(long e, long f, long g,
               long h, long i, long j,
               boolean k, boolean l, boolean m,
               DialogShape n, MediaItem o, i28 p) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        // getClass() makes a null o fail at construction with NullPointerException.
        o.getClass();
        this.o = o;
        this.p = p;
    }

    @Override
    public final int b(Object uid) {
        return uid == q ? 0 : -1;
    }

    @Override
    public final WindowTracker f(int index, WindowTracker tracker, boolean withUid) {
        FanclubChatController.checkIndex(index, 1);
        Object id = withUid ? q : null;
        re adState = re.f;
        // The uid is filled in only when withUid is true; i is passed negated.
        tracker.set(null, id, 0, this.g, -this.i, adState, false);
        return tracker;
    }

    @Override
    public final int h() {
        return 1;
    }

    @Override
    public final Object l(int index) {
        FanclubChatController.checkIndex(index, 1);
        return q;
    }

    @Override
    public final PeriodTracker m(int index, PeriodTracker tracker, long offsetUs) {
        FanclubChatController.checkIndex(index, 1);
        long defPos = this.j;

        // The default position j moves only when l is true, m is false and the offset is non-zero.
        // Example: j 1000, offset 500 and h 2000 give 1500, while an offset of 1500 gives 2500,
        // which passes h and is replaced by -9223372036854775807L.
        if (this.l && !this.m && offsetUs != 0L) {

            if (this.h != -9223372036854775807L) {
                defPos += offsetUs;
                // When h itself holds -9223372036854775807L, the else branch sets that marker
                // without adding the offset.
                if (defPos > this.h) {
                    // The position goes beyond the limit.
                    defPos = -9223372036854775807L;
                }

            } else {
                defPos = -9223372036854775807L;
            }
        }
        Object windowTag = PeriodTracker.WINDOW_TAG;
        tracker.set(windowTag, this.o, this.n, this.e,
                this.f, -9223372036854775807L, this.k, this.l,
                this.p, defPos, this.h, 0, 0, this.i);
        return tracker;
    }

    @Override
    public final int o() {
        return 1;
    }
}
