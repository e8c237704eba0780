package tv.quasalia.service.data

import android.view.Surface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveRoomInfo.Orientation
import tv.quasalia.service.data.LiveRoomInfo.Orientation.Companion.rotateForIPadProMirroring

/** The live room's state from the server (room info on entering a live and on the socket), and the mirroring orientations. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomInfoTest {

    /** Keys and fallbacks: message before comments, orientation by index, the URL token only when present. */
    @Test
    fun jsonReadsKeysAndFallbacks() {
        val info = LiveRoomInfo(JSONObject("""{"kind": 2, "live_session_id": 77, "elapsed": 30, "message": 4,
            "comments": 9, "fans": 5, "superfans": 6, "title": "t", "status": 1, "point": 10, "event_point": 11,
            "event_id": 12, "event_rank": 3, "level": 7, "level_exp": 50, "level_goal": 80, "display_point": 13,
            "fanclub_limited": 1, "orientation": 2, "has_game_room": true, "browsing_shortened_url_token": "tok",
            "new_user_limited": 1, "superfan_limited": 0}"""))
        assertEquals(listOf<Any?>(2, 77L, 30, 4, 5, 6, 10, 11, 12, 3, 7, 50, 80, 13, true, Orientation.LANDSCAPE, true, "tok", true, false),
            with(info) { listOf(kind, sessionId, elapsed, comments, fan, superfan, point, eventPoint, eventId, rank, level, exp, goal,
                displayPoint, fanclubLimited, orientation, hasGameRoom, browsingShortenedUrlToken, newUserLimited, superfanLimited) })
        assertTrue(info.isFinished)

        val bare = LiveRoomInfo(JSONObject("""{"comments": 9, "orientation": 7}"""))
        assertEquals(listOf<Any?>(9, -1L, -1, 1, -1, Orientation.PORTRAIT, null, null),
            with(bare) { listOf(comments, sessionId, elapsed, goal, displayPoint, orientation, browsingShortenedUrlToken, streamerRankStatus) })
        assertFalse(bare.isFinished)
    }

    /** Only status 1 is a finished live; no object or no status is not. */
    @Test
    fun isFinishedLiveOnlyForStatusOne() {
        assertTrue(LiveRoomInfo.isFinishedLive(JSONObject("""{"status": 1}""")))
        assertFalse(LiveRoomInfo.isFinishedLive(JSONObject("""{"status": 2}""")))
        assertFalse(LiveRoomInfo.isFinishedLive(null))
    }

    /** The display's rotation gives the mirroring orientation; the iPad Pro turn cycles the four back in four steps. */
    @Test
    fun mirroringOrientationsFromRotationAndTheirCycle() {
        assertEquals(Orientation.MIRRORING_PORTRAIT, Orientation.convertDisplayRotationToOrientation(Surface.ROTATION_0))
        assertEquals(Orientation.MIRRORING_LANDSCAPE_LEFT, Orientation.convertDisplayRotationToOrientation(Surface.ROTATION_90))
        assertEquals(Orientation.MIRRORING_UPSIDE_DOWN, Orientation.convertDisplayRotationToOrientation(Surface.ROTATION_180))
        assertEquals(Orientation.MIRRORING_LANDSCAPE_RIGHT, Orientation.convertDisplayRotationToOrientation(Surface.ROTATION_270))
        assertEquals(Orientation.MIRRORING_UPSIDE_DOWN, Orientation.convertDisplayRotationToOrientation(9))

        val seen = generateSequence(Orientation.MIRRORING_PORTRAIT) { it.rotateForIPadProMirroring() }.take(5).toList()
        assertEquals(listOf(Orientation.MIRRORING_PORTRAIT, Orientation.MIRRORING_LANDSCAPE_RIGHT,
            Orientation.MIRRORING_UPSIDE_DOWN, Orientation.MIRRORING_LANDSCAPE_LEFT, Orientation.MIRRORING_PORTRAIT), seen)
        assertEquals(Orientation.LANDSCAPE, Orientation.LANDSCAPE.rotateForIPadProMirroring())
    }
}
