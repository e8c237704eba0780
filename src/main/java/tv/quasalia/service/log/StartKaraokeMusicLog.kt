package tv.quasalia.service.log

import unnamed.l7b

/**
 * The property sessionId carries the key live_session_id, so the property and key names differ.
 */
class StartKaraokeMusicLog(
        @field:l7b("live_session_id") val sessionId: Long,
        @field:l7b("song_id") val songId: Int
) : BaseLog("start_karaoke_music")
