/*
 * Sends a single fixed-token analytics event to the Adjust SDK.
 */
package tv.quasalia.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustEventUtil {

    fun trackStartBroadcastEvent() {
        Adjust.trackEvent(AdjustEvent("50duin"));
    }
}
