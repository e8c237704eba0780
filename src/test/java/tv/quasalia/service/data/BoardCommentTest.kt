package tv.quasalia.service.data

import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The board's posts (BoardCommentListFragment's pages, BoardSaveTask's saved reply). */
@RunWith(RobolectricTestRunner::class)
class BoardCommentTest {

    /** A page: non-objects skipped; seconds become dates, none without a time; no "comments" gives null. */
    @Test
    fun pageParsesPostsAndTheirTimes() {
        val page = BoardComment.toComments(JSONObject("""{"comments": [{"ucid": 1, "owner_id": 9, "user_id": 4,
            "comment": "hi", "created": 100, "name": "n"}, 2, {"ucid": 3, "ocid": 5, "owner_id": 9, "owner_comment": "re",
            "owner_created": 200}]}"""))!!
        assertEquals(listOf(1L, 3L), page.map { it.ucid })
        assertEquals(Date(100_000), page[0].createdDate)
        assertNull(page[0].ownerCreatedDate)
        assertEquals("re", page[1].ownerComment)
        assertEquals(Date(200_000), page[1].ownerCreatedDate)
        assertNull(page[1].createdDate)
        assertNull(BoardComment.toComments(JSONObject("{}")))
    }

    /** The owner's saved reply (BoardSaveTask) replaces the reply and keeps the user's post. */
    @Test
    fun replyCopy() {
        val post = BoardComment(JSONObject("""{"ucid": 1, "owner_id": 9, "user_id": 4, "comment": "hi", "created": 100}"""))
        val replied = BoardComment(post, 7, "thanks", 300)
        assertEquals(listOf<Any?>(1L, 7L, 9L, 4L, "hi", "thanks", Date(100_000), Date(300_000)),
            listOf(replied.ucid, replied.ocid, replied.ownerId, replied.userId, replied.comment, replied.ownerComment,
                replied.createdDate, replied.ownerCreatedDate))
        assertNotEquals(post, replied)
    }
}
