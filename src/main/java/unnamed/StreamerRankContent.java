/*
 * Compose content lambda for a streamer rank box. Given the BoxScope receiver, the composer and
 * the changed flags, it lays out an ImageStrip whose slots come from the rank status, the index
 * and the live kind. The variant chosen at construction decides which slots appear.
 */
package unnamed;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StreamerRankContent implements Function3 {
    /**
     * 0 selects the four-action strip; any other value selects the placeholder strip.
     */
    public final int variant;
    public final StreamerRankStatus status;
    public final int index;
    public final LiveKind liveKind;

    public StreamerRankContent(StreamerRankStatus status, int index, LiveKind liveKind, int variant) {
        this.variant = variant;
        this.status = status;
        this.index = index;
        this.liveKind = liveKind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int variant = this.variant;
        Unit unit = UnitResult.INSTANCE;
        LiveKind liveKind = this.liveKind;
        int index = this.index;
        StreamerRankStatus status = this.status;
        BoxScope modifier = (BoxScope)receiver;
        Composer composer = (Composer)composerObject;
        int flags = (int)(((Integer)changedObject));
        switch(variant) {
            case 0: {
                modifier.getClass();
                // With flags 16, (flags & 17) equals 16 and bit 1 is clear, so the composer may
                // skip and jump to the group end; flags 17 or 0 pass true.
                if(!((ComposerImpl)composer).shouldExecute((flags & 17) != 16, flags & 1)) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return unit;
                }
                // Slots in order: four StreamerRankAction lambdas built with 2 to 5, then a
                // StreamerRankLabel built with 3.
                StreamerRankComposables.ImageStrip(new Function2[]{ComposeHelpers.rememberLambda(-1790844143, new StreamerRankAction(status, 2), ((ComposerImpl)composer)), ComposeHelpers.rememberLambda(-572564526, new StreamerRankAction(status, 3), ((ComposerImpl)composer)), ComposeHelpers.rememberLambda(645715091, new StreamerRankAction(status, 4), ((ComposerImpl)composer)), ComposeHelpers.rememberLambda(1863994708, new StreamerRankAction(status, 5), ((ComposerImpl)composer)), ComposeHelpers.rememberLambda(-1212692971, new StreamerRankLabel(index, liveKind, 3), ((ComposerImpl)composer))}, ((ComposerImpl)composer), 0);
                return unit;
            }
            default: {
                modifier.getClass();
                if(!((ComposerImpl)composer).shouldExecute((flags & 17) != 16, flags & 1)) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return unit;
                }
                // Each slot hands rememberLambda its own constant key; the numbers identify slots
                // and come from no data.
                ComposableLambda firstSlot = ComposeHelpers.rememberLambda(913310610, new StreamerRankAction(status, 0), ((ComposerImpl)composer));
                ComposableLambda secondSlot = ComposeHelpers.rememberLambda(-2115585901, new StreamerRankAction(status, 1), ((ComposerImpl)composer));
                // Slots in order: the static rankPlaceholder, actions built with 0 and 1, then a
                // label built with 1.
                StreamerRankComposables.ImageStrip(new Function2[]{ComposableSingletons$StreamerRankComposablesKt.rankPlaceholder, firstSlot, secondSlot, ComposeHelpers.rememberLambda(-849515116, new StreamerRankLabel(index, liveKind, 1), ((ComposerImpl)composer))}, ((ComposerImpl)composer), 0);
                return unit;
            }
        }
    }
}
