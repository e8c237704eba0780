/*
 * Describes a collab battle parsed from JSON. It is valid only when both an end and a non-empty
 * icon URL are present, and it measures progress against ServerClock time.
 */
package tv.quasalia.service.data

import org.json.JSONObject
import tv.quasalia.util.ServerClock
import tv.quasalia.util.optStringOrDefault

data class LiveCollabBattleInfo(
    val end : Long,
    val iconUrl : String
) {
    constructor(source: JSONObject) : this(
        end = source.optLong(
            "collab_battle_end",
            INVALID_END
        ),
        iconUrl = source.optStringOrDefault("collab_battle_icon_url")
    )

    val isValid: Boolean
        get() = end != INVALID_END && iconUrl.isNotEmpty()

    val isInProgress: Boolean
        get() = isValid && ServerClock.getCurrentTime() < end

    /**
     * The result is clamped at zero and scaled by 1000; with end 100 and now 40 it returns 60000.
     */
    fun remainingMillis(now: Long = ServerClock.getCurrentTime()): Long {
        val diff = end - now
        return if (diff < 0L) 0L else diff * 1000L
    }

    companion object {
        const val INVALID_END = -1L

        /**
         * Shared invalid instance, for which isValid and isInProgress are both false.
         */
        @JvmField
        val EMPTY = LiveCollabBattleInfo(INVALID_END, "")

        @JvmStatic
        fun fromJson(source: JSONObject): LiveCollabBattleInfo {
            return  LiveCollabBattleInfo(source)
        }
    }
}
