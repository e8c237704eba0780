/*
 * Callback contract that receives one LiveEvent per handleLiveEvent call.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;

public interface LiveEventListener {
    void handleLiveEvent(LiveEvent event);
}
