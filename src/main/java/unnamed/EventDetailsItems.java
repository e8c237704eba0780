/*
 * Supplies the event details list with five presenters, for the live event, static items, event
 * info, team ranking and event links, and stores them as the entries list.
 */
package unnamed;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.listener.ListenerViewModel;
import tv.quasalia.util.OneShotPropertyDelegate;

public final class EventDetailsItems extends ListenerViewModel {
    public EventDetailsActivity activity;

    public EventDetailsItems() {
        // The array order becomes the order given to toList; four of the presenters are built with
        // this instance.
        Object[] presenters = new Object[5];
        presenters[0] = new LiveEventPresenter(this);
        presenters[1] = new StaticItemPresenter();
        new OneShotPropertyDelegate<>(new LiveEvent());
        presenters[2] = new EventInfoPresenter(this);
        presenters[3] = new TeamRankingPresenter(this);
        presenters[4] = new EventLinkPresenter(this);
        entries = ComposeUiUtils2.toList(presenters); // the delegates (DelegatingAdapter = ListenerViewModel)
    }
}
