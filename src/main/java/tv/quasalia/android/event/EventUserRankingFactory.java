/*
 * Creates an EventUserRankingFragment and writes its arguments through the fragment's delegated
 * properties before it is attached. The event and use case are always written, while a target user
 * is written only for the event-detail-dialog use case when a self ranking is supplied.
 */
package tv.quasalia.android.event;

import tv.quasalia.android.event.EventUserRankingFragment.RankingTargetUser;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.streamerrank.StreamerRank;

import unnamed.RankingUseCase;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty;

/**
 * Builds an EventUserRankingFragment with its arguments filled in before it is attached.
 * (The fragment's companion is this class: R8's name for it, which RankingTabListener reads it as.)
 */
public class EventUserRankingFactory {
    public static EventUserRankingFragment createRankingFragment(LiveEvent event, RankingUseCase useCase, RankingUser selfRanking) {
        EventUserRankingFragment eventUserRankingFragment = new EventUserRankingFragment();
        // The delegate indices are fixed: 0 pairs with the event argument, 1 with the target user
        // and 2 with the use case.
        KProperty[] kPropertyArr = EventUserRankingFragment.delegatedProperties;
        eventUserRankingFragment.eventArgument.setValue(eventUserRankingFragment, kPropertyArr[0], event);
        eventUserRankingFragment.useCaseArgument.setValue(eventUserRankingFragment, kPropertyArr[2], useCase);
        // For any other use case, or a null self ranking, the target-user argument stays unset.
        if (useCase == RankingUseCase.EVENT_DETAIL_DIALOG && selfRanking != null) {
            // The raw streamer-rank value from the ranking is turned into the enum by
            // StreamerRank.Companion.fromValue.
            eventUserRankingFragment.targetUserArgument.setValue(eventUserRankingFragment, kPropertyArr[1], new RankingTargetUser(selfRanking.getId(), selfRanking.getPositionInAll(), 0, selfRanking.getPositionInRank(), StreamerRank.Companion.fromValue(selfRanking.getStreamerRank()), selfRanking.getScore(), selfRanking.getMovieScore()));
        }
        return eventUserRankingFragment;
    }
}
