package tv.quasalia.service.log

import tv.quasalia.util.OneShotPropertyDelegate
import unnamed.l7b

class FollowUserLiveLog(
    targetUserId: Long,
    hostId: Long,
    sessionId: Long
) : BaseLog("follow_user_live") {

    @l7b("target_user_id") private val targetUserId = targetUserId

    @l7b("host_id") private val hostId = hostId

    @l7b("live_session_id") private val liveSessionId = sessionId

    /**
     * Read once from flowPending when the log is built. Set flowPending before constructing; later
     * changes do not affect this log.
     */
    @l7b("context") private var context = flowPending.key

    companion object {

        var flowPending: Flow by OneShotPropertyDelegate(Flow.Unknown)
    }

    enum class Flow(val key: String) {

        ItemSend("item_send"),

        Main("main"),

        AdBonusDraw("adbonus_draw"),

        RecommendMessage("recommend_message"),

        Unknown("unknown");
    }
}
