/*
 * A two-argument Compose content lambda whose kind picks one field of a StreamerRankStatus and the
 * StreamerRankComposables function that draws it. Kinds 0 and 3 draw the score with
 * FormattedCount, kind 1 and any unlisted kind draw the superfan bonus with PercentValue, kind 2
 * draws the rank with RankSummary, and kind 4 draws the star group with StarGroupSummary. Each
 * branch asks the composer whether to run and otherwise skips to the end of its group.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreamerRankAction implements Function2 {
    public final StreamerRankStatus status;

    /**
     * Fixed at construction; any value outside 0 to 4 falls into the default branch, which draws
     * the same thing as kind 1.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit obj2 = Unit.INSTANCE;
        StreamerRankStatus status = this.status;
        // p2 must be an Integer and p1 a ComposerImpl, or the casts throw. Only the low two bits of flags
        // are passed to O.
        int flags = (Integer) p2;
        switch (i) {
            default:
                final int iInt = 1;
                Composer needed3 = (Composer) p1;
                ComposerImpl composer4 = (ComposerImpl) needed3;
                // shouldExecute gets whether the low two bits differ from 2, plus the lowest bit.
                // Flags 2 gives false and 0, so the composer may skip and skipToGroupEnd runs;
                // flags 0, 1 or 3 gives true, and the value is drawn.
                if (composer4.shouldExecute((flags & 3) != 2, flags & iInt)) {
                    StreamerRankComposables.PercentValue(status.getSuperfanBonus(), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                p1 = obj2;
                break;
            // Kinds 1 and default draw the same thing, as do kinds 0 and 3; editing one branch of
            // a pair leaves the other as it was.
            case 4:
                final int iInt2 = 1;
                Composer needed4 = (Composer) p1;
                ComposerImpl composer = (ComposerImpl) needed4;
                if (composer.shouldExecute((flags & 3) != 2, flags & iInt2)) {
                    StreamerRankComposables.StarGroupSummary(status.getStarGroup(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                p1 = obj2;
                break;
            case 3:
                final int iInt3 = 1;
                Composer needed = (Composer) p1;
                ComposerImpl composer2 = (ComposerImpl) needed;
                if (composer2.shouldExecute((flags & 3) != 2, flags & iInt3)) {
                    StreamerRankComposables.FormattedCount(status.getScore(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                p1 = obj2;
                break;
            case 2:
                final int iInt4 = 1;
                Composer needed2 = (Composer) p1;
                ComposerImpl composer3 = (ComposerImpl) needed2;
                if (composer3.shouldExecute((flags & 3) != 2, flags & iInt4)) {
                    StreamerRankComposables.RankSummary(status.getRank(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                p1 = obj2;
                break;
            case 1:
                final int iInt5 = 1;
                Composer needed5 = (Composer) p1;
                ComposerImpl composer5 = (ComposerImpl) needed5;
                if (composer5.shouldExecute((flags & 3) != 2, flags & iInt5)) {
                    StreamerRankComposables.PercentValue(status.getSuperfanBonus(), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                p1 = obj2;
                break;
            case 0:
                final int iInt6 = 1;
                Composer needed6 = (Composer) p1;
                ComposerImpl composer6 = (ComposerImpl) needed6;
                if (composer6.shouldExecute((flags & 3) != 2, flags & iInt6)) {
                    StreamerRankComposables.FormattedCount(status.getScore(), composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                p1 = obj2;
                break;
        }
        // Every kind returns Unit.INSTANCE, never the p1 that was passed in.
        return p1;
    }

    /**
     * The status object is kept rather than its values, so each invocation draws whatever its
     * getters return at that moment.
     */
    public StreamerRankAction(StreamerRankStatus streamerRankStatus, int i) {
        super();
        this.kind = i;
        this.status = streamerRankStatus;
    }
}
