/*
 * Logs click_live_event_ranking for a host and event along with an EventContext. The constructor
 * is private, so every caller, Java ones included through @JvmStatic, must use
 * makeLiveContextFromJava. That factory always sets the context to EventContext.live.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickLiveEventRankingLog private constructor(
        @SerializedName("host_id")
        val hostId: Long,
        @SerializedName("event_id")
        val eventId: Long,
        @SerializedName("Context")
        val context: EventContext ) : BaseLog("click_live_event_ranking") {

        companion object {
                @JvmStatic
                fun makeLiveContextFromJava(hostId:Long, eventId: Long) : ClickLiveEventRankingLog {
                        return ClickLiveEventRankingLog(hostId, eventId, EventContext.live)
                }
        }
}
