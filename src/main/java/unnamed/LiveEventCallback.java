/*
 * Callback for a live event object or its id, which also redeclares onReset from its parent
 * interfaces.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;

public interface LiveEventCallback extends BaseCallback, ClientCallback, StateObserver {
    void onLiveEvent(LiveEvent event);

    void onLiveEventId(long id);

    @Override
    void onReset();

}
