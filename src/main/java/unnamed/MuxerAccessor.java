/*
 * Zero-argument function bound to a muxer. Action 0 returns createDisplayBase for that muxer; any
 * other action returns createOutputBase.
 */
package unnamed;

import tv.quasalia.media.exporter.MirroringBroadcastMuxer;
import kotlin.jvm.functions.Function0;

public final class MuxerAccessor implements Function0 {
    public final int action;
    public final MirroringBroadcastMuxer kind;

    public MuxerAccessor(MirroringBroadcastMuxer mirroringBroadcastMuxer, int action) {
        this.action = action;
        this.kind = mirroringBroadcastMuxer;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return MirroringBroadcastMuxer.createDisplayBase(this.kind);
            default:
                return MirroringBroadcastMuxer.createOutputBase(this.kind);
        }
    }
}
