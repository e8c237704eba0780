package unnamed;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;

/**
 * Joins the visibility, live-state and page callbacks with event and switch access.
 */
public interface RankingView extends VisibilityAware, LiveStateObserver, PageView {
    void setEvent(LiveEvent event);
    void setSwitches(TieredRankingSwitches switches);
    @Override
    void onShown();

    LiveEvent getEvent();

    /**
     * The team whose members the view shows (TeamRankingController.showTeam): the views open a team under
     * their own names (TeamRankingPresenter.openTeamMembers; TeamEventState.openTeamList).
     */
    default void setTeam(LiveTeam team) {
        if (this instanceof TeamRankingPresenter) {
            ((TeamRankingPresenter) this).openTeamMembers(team);
        } else if (this instanceof TeamEventState) {
            ((TeamEventState) this).openTeamList(team);
        }
    }
}
