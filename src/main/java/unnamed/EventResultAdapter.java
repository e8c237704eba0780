/*
 * List view model whose entries are four presenters, each constructed with this adapter, in a
 * fixed order.
 */
package unnamed;

import tv.quasalia.android.EventResultActivity;
import tv.quasalia.service.listener.ListenerViewModel;

public final class EventResultAdapter extends ListenerViewModel {
    public EventResultActivity activity;

    public EventResultAdapter() {
        super();
        Object[] presenters = new Object[4];
        RankingRowPresenter rankingRowPresenter = new RankingRowPresenter(this);
        TeamEventState teamEventState = new TeamEventState(this);
        EventResultSummaryPresenter summaryPresenter = new EventResultSummaryPresenter(this);
        presenters[0] = new EventResultPresenter(this);
        presenters[1] = summaryPresenter;
        presenters[2] = rankingRowPresenter;
        presenters[3] = teamEventState;
        // The array order is the entry order: result presenter, summary, ranking row, then team
        // event state.
        this.entries = ComposeUiUtils2.listOfArgs(presenters);
    }
}
