package tv.quasalia.service.log

import unnamed.l7b

/**
 * The constructor is private, so the factory below is the only way to build one, and it always
 * uses EventContext.live.
 */
class ClickLiveEventRankingLog private constructor(
        @l7b("host_id")
        val hostId: Long,
        @l7b("event_id")
        val eventId: Long,
        @l7b("Context")
        val context: EventContext ) : BaseLog("click_live_event_ranking") {

        companion object {
                @JvmStatic
                fun makeLiveContextFromJava(hostId:Long, eventId: Long) : ClickLiveEventRankingLog {
                        return ClickLiveEventRankingLog(hostId, eventId, EventContext.live)
                }
        }
}
