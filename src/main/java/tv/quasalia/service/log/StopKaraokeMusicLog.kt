package tv.quasalia.service.log

import unnamed.l7b

/**
 * Has the same session and song keys as StartKaraokeMusicLog, and playTime is stored unchecked.
 */
class StopKaraokeMusicLog(
        @field:l7b("live_session_id") val sessionId: Long,
        @field:l7b("song_id") val songId: Int,
        @field:l7b("play_time") val playTime: Int
) : BaseLog("stop_karaoke_music")
