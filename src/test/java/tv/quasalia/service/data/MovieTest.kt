package tv.quasalia.service.data

import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's movie objects as the movie lists and the player read them (Movie.fromJson, toMovies). */
@RunWith(RobolectricTestRunner::class)
class MovieTest {

    @Test
    fun keysFallbacksAndFlagForms() {
        val m = Movie.fromJson(JSONObject("""{"movie_id": 5, "id": 6, "secret": "s", "memo": " ", "file": "https://h/m/5/a.mp4",
            "is_faved": 1, "is_follow": true, "is_blocked": true, "comment": 3, "fav": 4, "fav_count": 9,
            "structured_title": [], "event_session_status": 2, "user_name": "u"}"""))
        assertEquals(5L, m.id)
        assertEquals("s", m.secret)
        assertNull(m.memo)
        assertEquals("https://h/m/5/a.mp4", m.filePath)
        assertTrue(m.isFaved)
        assertTrue(m.isFollow)
        assertFalse(m.isBlocked)
        assertEquals(3L, m.commentCount)
        assertEquals(9L, m.favCount)
        assertNull(m.structuredTitle)
        assertEquals(EventSessionStatus.FINISHED, m.eventSessionStatus)
        assertEquals("u", m.userName)
        assertEquals("https://h/m/5/thumb_small", m.thumbnailUrl)

        val other = Movie.fromJson(JSONObject("""{"id": 6, "is_blocked": 1, "comment": 3, "comment_count": 7, "fav": 4,
            "event_session_status": 5, "thumbnail_url": "t", "event": {"id": 8}}"""))
        assertTrue(other.event!!.isEmpty) // an event without title, banner or links parses, and is empty
        assertEquals(6L, other.id)
        assertEquals("", other.secret)
        assertTrue(other.isBlocked)
        assertFalse(other.isFaved)
        assertEquals(7L, other.commentCount)
        assertEquals(4L, other.favCount)
        assertEquals(EventSessionStatus.NOT_JOINED, other.eventSessionStatus)
        assertEquals("t", other.thumbnailUrl)
        assertNull(other.userName)
    }

    /** A movie handed to another screen in an intent comes back with the fields it went with. */
    @Test
    fun parcelRoundTripKeepsFields() {
        val m = Movie.fromJson(JSONObject("""{"id": 6, "secret": "s", "memo": "m", "comment": 3, "comment_count": 7,
            "fav_count": 9, "is_faved": 1, "event_session_status": 2, "user_id": 4, "user_name": "u", "thumbnail_url": "t",
            "event": {"id": 8, "kind": 1}, "team": {"id": 2}}"""))
        val parcel = Parcel.obtain()
        m.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Movie.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(m, back)
    }

    /** Lists keep order and skip entries that are not objects. */
    @Test
    fun listSkipsNonObjects() {
        assertEquals(listOf(1L, 2L), Movie.toMovies(JSONArray("""[{"id": 1}, 7, {"movie_id": 2}]""")).map { it.id })
    }
}
