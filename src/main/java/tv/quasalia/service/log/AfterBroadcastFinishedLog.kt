/*
 * Logs an after_broadcast_finished event with the live session id and an action string. The nested
 * Action enum lists kind values such as share or close. The constructor takes any string, not the
 * enum itself.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class AfterBroadcastFinishedLog(
        @SerializedName("live_session_id")
        val liveSessionId: Long,
        @SerializedName("action")
        val action: String
) : BaseLog("after_broadcast_finished") {
    enum class Action(val kind: String) {
        GROUP_CHAT("group_chat"),
        SHARE("share"),
        LIVE_SCHEDULE("live_schedule"),
        CLOSE("close"),
        REQUEST_SEND("request_send"),
        SELECT_WEB("select_web"),
        SKIP_BUTTON("skip_button")
    }
}
