/*
 * Log named "send_live_item_first_time" that carries a single coin value.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SendLiveItemFirstTimeLog(
        @field:SerializedName("coin") val coin: Int
) : BaseLog("send_live_item_first_time")
