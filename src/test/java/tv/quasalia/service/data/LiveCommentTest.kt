package tv.quasalia.service.data

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveComment.Type
import tv.quasalia.service.data.fanrank.SuperfanRank

/** The live comment socket's and the comment list's parsing of server comments (LiveWebSocket, the room's comment API). */
@RunWith(RobolectricTestRunner::class)
class LiveCommentTest {

    private fun json(kind: Int?, extra: String = "") =
        JSONObject("""{${if (kind != null) "\"kind\": $kind, " else ""}"body": "hi"$extra}""")

    /** Each server kind gives its comment type; an unknown kind gives nothing; a missing kind reads as a user comment. */
    @Test
    fun convertToCommentMapsKindsToTypes() {
        val expected = mapOf(
            0 to Type.USER_COMMENT, 50 to Type.SERVER_MESSAGE,
            56 to Type.SYSTEM_ALERT_HIGH_MESSAGE, 51 to Type.SYSTEM_ALERT_HIGH_MESSAGE,
            90 to Type.SYSTEM_MESSAGE,
            60 to Type.ENTER_BEGINNER, 61 to Type.ENTER, 62 to Type.FOLLOW, 63 to Type.FANCLUB_SUBSCRIBED,
            64 to Type.GET_SUPERFAN_RANK, 70 to Type.OPEN_GAME_ROOM, 82 to Type.MISSION_SIMPLE_MESSAGE,
            130 to Type.BROWSING_STATE, 112 to Type.COLLAB_INVITATION,
            150 to Type.USER_SYSTEM_MESSAGE, 166 to Type.SYSTEM_MESSAGE, 167 to Type.SYSTEM_MESSAGE,
            168 to Type.SYSTEM_MESSAGE,
        )
        expected.forEach { (kind, type) -> assertEquals("kind $kind", type, LiveComment.convertToComment(json(kind))?.type) }
        assertNull(LiveComment.convertToComment(json(999)))
        assertEquals(Type.USER_COMMENT, LiveComment.convertToComment(json(null))?.type)
        // Server and system messages carry the body; a server message has no time.
        val server = LiveComment.convertToComment(json(50))!!
        assertEquals("hi", server.body)
        assertEquals(0L, server.created)
        assertEquals("hi", LiveComment.convertToComment(json(90))!!.body)
    }

    /** A user comment reads its fields; 1 flags, the rank's position and the VIP object; missing ones take defaults. */
    @Test
    fun userCommentReadsItsFields() {
        val full = LiveComment.fromUserComment(JSONObject("""{"user_id": 7, "name": "Ann", "level": 3, "body": "yo",
            "is_fanclub": 1, "fanclub_icon_url": "u", "message_id": "m1", "superfan_rank": 2, "is_manager": 1,
            "created": 55, "vip_rank": {"rank": 12, "rank_group": 1}}"""))
        assertEquals(listOf<Any?>(7L, "Ann", 3, "yo", true, "u", "m1", SuperfanRank.RANK_5K, true, 55L,
            VipRank(VipRank.Rank.Diamond, VipRank.Group.VVip)), with(full) { listOf(userId, userName, userLevel, body, isFanclub,
            iconUrl, messageId, superfanRank, isManager, created, vipRank) })

        val bare = LiveComment.fromUserComment(JSONObject("""{"is_fanclub": 2}"""))
        assertFalse(bare.isFanclub)
        assertFalse(bare.isManager)
        assertEquals(SuperfanRank.NONE, bare.superfanRank)
        assertEquals(VipRank.DEFAULT, bare.vipRank)
    }

    /** The room's comment list: null gives nothing; non-objects and kinds outside the list are dropped; order kept. */
    @Test
    fun displayCommentsKeepOnlyListedKindsInOrder() {
        assertTrue(LiveComment.convertToLiveDisplayComments(null).isEmpty())
        val arr = JSONArray("""[{"kind": 61, "name": "a"}, 5, {"kind": 90, "name": "b"}, {"name": "c"},
            {"kind": 0, "name": "d"}, {"kind": 50, "name": "e"}, {"kind": 60, "name": "f"}, {"kind": 62, "name": "g"},
            {"kind": 64, "name": "h"}]""")
        val list = LiveComment.convertToLiveDisplayComments(arr)
        assertEquals(listOf("a", "d", "e", "f", "g", "h"), list.map { it.userName })
        assertEquals(listOf(Type.ENTER, Type.USER_COMMENT, Type.SERVER_MESSAGE, Type.ENTER_BEGINNER, Type.FOLLOW,
            Type.GET_SUPERFAN_RANK), list.map { it.type })
    }

    /** Comments sort oldest first. */
    @Test
    fun sortByCreatedPutsOldestFirst() {
        val list = mutableListOf(30L, 10L, 20L).map { LiveComment(Type.USER_COMMENT, created = it) }.toMutableList()
        LiveComment.sortByCreated(list)
        assertEquals(listOf(10L, 20L, 30L), list.map { it.created })
    }

    /** A server message (created 0) sorts before a comment stamped with a real clock time. */
    @Test
    fun sortByCreatedPutsAServerMessageBeforeAClockStampedComment() {
        val list = mutableListOf(LiveComment(Type.USER_COMMENT, created = 1_700_000_000_000L), LiveComment.fromServerMessage("hi"))
        LiveComment.sortByCreated(list)
        assertEquals(listOf(0L, 1_700_000_000_000L), list.map { it.created })
    }

    /** A gift log names its sender unless the gift was sent to others or the sender is anonymous. */
    @Test
    fun giftLogHidesTheSenderForOthersAndAnonymous() {
        val user = User(4, "x", superfanRank = SuperfanRank.RANK_10K)
        val gift = BaseGiftDelegate(JSONObject("{}")).apply { this.user = user }
        val own = LiveComment.fromGiftLog(StringSource("t"), gift)
        assertEquals(4L, own.userId)
        assertEquals(SuperfanRank.RANK_10K, own.superfanRank)
        assertEquals(-1L, LiveComment.fromGiftLog(StringSource("t"), gift, isGiftOthers = true).userId)
        assertEquals(-1L, LiveComment.fromGiftLog(StringSource("t")).userId)
    }
}
