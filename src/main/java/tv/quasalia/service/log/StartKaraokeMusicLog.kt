/*
 * Karaoke start log; its sessionId property is serialized under "live_session_id", along with the
 * song id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class StartKaraokeMusicLog(
        @field:SerializedName("live_session_id") val sessionId: Long,
        @field:SerializedName("song_id") val songId: Int
) : BaseLog("start_karaoke_music")
