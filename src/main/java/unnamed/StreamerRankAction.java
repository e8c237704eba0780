package unnamed;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each kind renders one field of status. Kinds 0 and 3 show the score, 2 the rank and 4 the star
 * group. Kind 1 and any unlisted kind show the superfan bonus.
 */
public final class StreamerRankAction implements Function2 {
    public final StreamerRankStatus status;

    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit obj2 = uuc.a;
        StreamerRankStatus status = this.status;
        // p2 must be an Integer and p1 a w02, or the casts throw. Only the low two bits of flags
        // are passed to O.
        int flags = (Integer) p2;
        switch (i) {
            default:
                final int iInt = 1;
                p02 needed3 = (p02) p1;
                w02 composer4 = (w02) needed3;
                // When O returns false, nothing is rendered and R is called in its place. Every
                // kind follows this same pattern.
                if (composer4.O(flags & iInt, (flags & 3) != 2)) {
                    StreamerRankComposables.PercentValue(status.getSuperfanBonus(), composer4, 0);
                } else {
                    composer4.R();
                }
                p1 = obj2;
                break;
            case 4:
                final int iInt2 = 1;
                p02 needed4 = (p02) p1;
                w02 composer = (w02) needed4;
                if (composer.O(flags & iInt2, (flags & 3) != 2)) {
                    StreamerRankComposables.StarGroupSummary(status.getStarGroup(), composer, 0);
                } else {
                    composer.R();
                }
                p1 = obj2;
                break;
            case 3:
                final int iInt3 = 1;
                p02 needed = (p02) p1;
                w02 composer2 = (w02) needed;
                if (composer2.O(flags & iInt3, (flags & 3) != 2)) {
                    StreamerRankComposables.FormattedCount(status.getScore(), composer2, 0);
                } else {
                    composer2.R();
                }
                p1 = obj2;
                break;
            case 2:
                final int iInt4 = 1;
                p02 needed2 = (p02) p1;
                w02 composer3 = (w02) needed2;
                if (composer3.O(flags & iInt4, (flags & 3) != 2)) {
                    StreamerRankComposables.RankSummary(status.getRank(), composer3, 0);
                } else {
                    composer3.R();
                }
                p1 = obj2;
                break;
            case 1:
                final int iInt5 = 1;
                p02 needed5 = (p02) p1;
                w02 composer5 = (w02) needed5;
                if (composer5.O(flags & iInt5, (flags & 3) != 2)) {
                    StreamerRankComposables.PercentValue(status.getSuperfanBonus(), composer5, 0);
                } else {
                    composer5.R();
                }
                p1 = obj2;
                break;
            case 0:
                final int iInt6 = 1;
                p02 needed6 = (p02) p1;
                w02 composer6 = (w02) needed6;
                if (composer6.O(flags & iInt6, (flags & 3) != 2)) {
                    StreamerRankComposables.FormattedCount(status.getScore(), composer6, 0);
                } else {
                    composer6.R();
                }
                p1 = obj2;
                break;
        }
        // Every kind returns uuc.a, never the p1 that was passed in.
        return p1;
    }

    /**
     * kind is not range-checked. Any value outside 0 to 4 falls to the default branch.
     */
    public StreamerRankAction(StreamerRankStatus streamerRankStatus, int i) {
        super();
        this.kind = i;
        this.status = streamerRankStatus;
    }
}
