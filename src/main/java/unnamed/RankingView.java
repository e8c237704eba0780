package unnamed;

import tv.quasalia.service.data.LiveEvent;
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
}
