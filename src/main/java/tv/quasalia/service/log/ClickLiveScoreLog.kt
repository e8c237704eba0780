/*
 * Logs click_live_score for a host and event. The private constructor means instances come only
 * from makeLiveContextFromJava, which is static for Java callers and fixes the context to
 * EventContext.live.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickLiveScoreLog private constructor(
        @SerializedName("host_id")
        val hostId: Long,
        @SerializedName("event_id")
        val eventId: Long,
        @SerializedName("Context")
        val context: EventContext ) : BaseLog("click_live_score") {

    companion object {
        @JvmStatic
        fun makeLiveContextFromJava(hostId:Long, eventId: Long) : ClickLiveScoreLog {
            return ClickLiveScoreLog(hostId, eventId, EventContext.live)
        }
    }
}
