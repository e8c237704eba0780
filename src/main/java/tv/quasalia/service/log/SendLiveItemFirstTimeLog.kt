package tv.quasalia.service.log

import unnamed.l7b

/**
 * Holds only coin, with none of the host, event or gift fields of SendLiveGiftLog.
 */
class SendLiveItemFirstTimeLog(
        @field:l7b("coin") val coin: Int
) : BaseLog("send_live_item_first_time")
