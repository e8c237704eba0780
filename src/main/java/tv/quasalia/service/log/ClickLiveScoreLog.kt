package tv.quasalia.service.log

import unnamed.l7b

/**
 * The constructor is private. Instances come only from the factory below, always with
 * EventContext.live.
 */
class ClickLiveScoreLog private constructor(
        @l7b("host_id")
        val hostId: Long,
        @l7b("event_id")
        val eventId: Long,
        @l7b("Context")
        val context: EventContext ) : BaseLog("click_live_score") {

    companion object {
        /**
         * Lets Java call this as a static method without going through Companion.
         */
        @JvmStatic
        fun makeLiveContextFromJava(hostId:Long, eventId: Long) : ClickLiveScoreLog {
            return ClickLiveScoreLog(hostId, eventId, EventContext.live)
        }
    }
}
