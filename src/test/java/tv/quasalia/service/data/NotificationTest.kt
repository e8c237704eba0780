package tv.quasalia.service.data

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notices list: fields, the created date, related users and movie resolved from the answer's lookups. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Test
    fun fieldsAndCreatedDate() {
        val n = Notification(JSONObject("""{"id": 1, "user_id": 2, "kind": 16, "value": 3, "message": "m",
            "link": "l", "created": 1000, "rel_user_ids": [5, 6]}"""))
        assertEquals(16, n.kind)
        assertEquals("m", n.message)
        assertEquals(Date(1_000_000), n.createdDate)
        assertArrayEquals(longArrayOf(5, 6), n.relUserIds)
        val bare = Notification(JSONObject("""{"id": 1, "rel_user_ids": []}"""))
        assertNull(bare.createdDate)
        assertNull(bare.relUserIds)
    }

    /** The list (the notices screen passes no lookups) skips entries that are not objects, keeping order. */
    @Test
    fun listSkipsNonObjects() {
        val list = Notification.toNotifications(JSONArray("""[{"id": 1}, "x", {"id": 2, "rel_user_id": 7}]"""), null, null)
        assertEquals(listOf(1L, 2L), list.map { it.id })
        assertNull(list[1].relUsers)
    }
}
