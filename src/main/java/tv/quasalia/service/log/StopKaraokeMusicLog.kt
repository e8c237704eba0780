/*
 * Karaoke stop log; it matches the start log and adds playTime, and sessionId is written as
 * "live_session_id".
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class StopKaraokeMusicLog(
        @field:SerializedName("live_session_id") val sessionId: Long,
        @field:SerializedName("song_id") val songId: Int,
        @field:SerializedName("play_time") val playTime: Int
) : BaseLog("stop_karaoke_music")
