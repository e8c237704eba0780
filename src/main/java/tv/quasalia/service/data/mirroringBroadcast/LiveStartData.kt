/*
 * Collects the data returned when a live session starts. The rtmp, key and chat strings default to
 * empty, and the timestamp and session id default to 0. Event data and level are parsed from the
 * same response, and the current mission is decoded through a Moshi-based adapter only when
 * present.
 */
package tv.quasalia.service.data.mirroringBroadcast

import java.io.IOException

import org.json.JSONObject

import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster

import com.squareup.moshi.Moshi
import unnamed.AppUtils

data class LiveStartData(
    val rtmp: String,
    val key: String,
    val chat: String,
    val timeStamp: Long,
    val sessionId: Long,
    val eventData: EventData,
    val level: Level,
    val userCurrentMission: UserCurrentMissionBroadcaster?
) {

    /**
     * EventData receives the whole response, while Level receives only the "level" sub-object,
     * which may be null.
     */
    @Throws(IOException::class)
    constructor(response: JSONObject) : this(
        rtmp = response.optString("rtmp", ""),
        key = response.optString("key", ""),
        chat = response.optString("chat",""),
        timeStamp = response.optLong("timestamp", 0L),
        sessionId = response.optLong("live_session_id", 0L),
        eventData = EventData(response),
        level = Level(response.optJSONObject("level")),
        userCurrentMission = parseUserCurrentMission(response)
    )

    companion object {
        // Returns null when "user_current_mission" is absent. Otherwise the sub-object is turned
        // back into a JSON string and decoded by the adapter from AppUtils.buildRequest.
        private fun parseUserCurrentMission(response: JSONObject?): UserCurrentMissionBroadcaster? =
            response?.optJSONObject("user_current_mission")?.let {
                // The same factory instance is passed for both arguments
                val factory = Moshi.Builder()
                AppUtils.buildRequest(factory, factory, UserCurrentMissionBroadcaster::class.java).fromJson(it.toString())
            }
    }
}
