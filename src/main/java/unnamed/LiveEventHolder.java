/*
 * Wraps one LiveEvent, kept in a final field, as a LiveEventBase.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;

public final class LiveEventHolder extends LiveEventBase {

    public final LiveEvent event;

    public LiveEventHolder(LiveEvent event) {
        super();
        this.event = event;
    }
}
