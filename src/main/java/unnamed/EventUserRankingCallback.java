package unnamed;

import tv.quasalia.service.data.LiveEvent;

/**
 * A user ranking row's callbacks on the event result screen (RankingRowPresenter, the result
 * screen's view model's user ranking delegate): its row, its event, shown and hidden, and a
 * ranked user's tap.
 */
public interface EventUserRankingCallback extends StateObserver, VisibilityAware {
    void onHidden();

    void setEvent(LiveEvent event);

    void openUserProfile(long userId);
}
