/*
 * Callback that receives a counted broadcasting-duration item.
 */
package unnamed;

import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem;

public interface BroadcastingDurationListener {
    void onDurationCounted(BroadcastingDurationCountItem item);

}
