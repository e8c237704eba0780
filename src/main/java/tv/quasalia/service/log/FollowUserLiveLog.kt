/*
 * Logs a follow made during a live as follow_user_live, tagged with the Flow held in the
 * companion's flowPending.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName
import tv.quasalia.util.OneShotPropertyDelegate

class FollowUserLiveLog(
    targetUserId: Long,
    hostId: Long,
    sessionId: Long
) : BaseLog("follow_user_live") {

    @SerializedName("target_user_id") private val targetUserId = targetUserId

    @SerializedName("host_id") private val hostId = hostId

    @SerializedName("live_session_id") private val liveSessionId = sessionId

    /**
     * This is read once, at construction, so flowPending must be set before the constructor runs;
     * a later change leaves existing logs alone.
     */
    @SerializedName("context") private var context = flowPending.key

    companion object {

        /**
         * Starts from Flow.Unknown; OneShotPropertyDelegate decides how reads and writes behave.
         */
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
