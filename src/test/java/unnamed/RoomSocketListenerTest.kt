package unnamed

import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.L1Gift
import tv.quasalia.testing.waitFor
import tv.quasalia.util.LiveWebSocket

/**
 * The live room socket's callbacks (LiveEndNotifier, the mirroring broadcaster's room): user
 * comments kept in time order, hidden kinds dropped, a block's user, and the stats' level-up
 * announcement with the feature it unlocks, told once.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSocketListenerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val comments = mutableListOf<LiveComment>()
    private val rooms = mutableListOf<LiveRoomInfo>()
    private val blocked = mutableListOf<Long>()
    private val notifier by lazy {
        LiveEndNotifier(context).also {
            it.listener = object : LiveRoomListener {
                override fun onConnect() {}
                override fun onFinish() {}
                override fun onGiftBoxLevelUpdate(levels: List<Int>) {}
                override fun onReceiveComment(liveComment: LiveComment) { comments += liveComment }
                override fun onReceiveL1Gift(l1Gift: L1Gift) {}
                override fun onRemoveComment(commentId: String) {}
                override fun onRemoveCommentsByUser(userId: Long) { blocked += userId }
                override fun onUpdateItemSets(current: Int, total: Int) {}
                override fun onUpdateRoomInfo(liveRoomInfo: LiveRoomInfo) { rooms += liveRoomInfo }
                override fun onUpdateViewerList(liveViewerInfo: LiveViewerInfo) {}
            }
        }
    }
    private val socket get() = notifier.networkCallbacks

    @Before
    fun setUp() { AuthTokenStore.current = null }

    @After
    fun tearDown() {
        AuthTokenStore.sessionManager.saveSession(context, null)
        LimitedFeatureProvider.features.clear()
    }

    @Test
    fun userCommentsOlderThanTheLastAreDroppedAndHiddenKindsToo() {
        fun comment(created: Long) = LiveComment(LiveComment.Type.USER_COMMENT, body = "c$created", created = created)
        socket.onMessageComment(comment(1000), 0)
        socket.onMessageComment(comment(999), 0)
        socket.onMessageComment(comment(1000), 0)
        socket.onMessageComment(comment(500), 56)
        socket.onMessageComment(comment(400), 3)
        assertEquals(listOf("c1000", "c1000", "c400"), comments.map { it.body })

        socket.onProxyBlock(JSONObject().put("user_id", 77))
        socket.onProxyBlock(JSONObject())
        assertEquals(listOf(77L, -1L), blocked)
    }

    @Test
    fun aHigherLevelInTheStatsIsAnnouncedOnceWithTheFeatureItUnlocks() {
        LimitedFeatureProvider.features += LimitedFeature(name = "later", level = 6, kind = 0)
        LimitedFeatureProvider.features += LimitedFeature(name = "other kind", level = 4, kind = 1)
        LimitedFeatureProvider.features += LimitedFeature(name = "unlocked", level = 5, kind = 0)
        val session = AuthTokenStore().apply { userId = 3L; userLevel = 3 }
        AuthTokenStore.current = session

        socket.onMessageStats(JSONObject().put("level", 5))
        assertEquals(1, rooms.size)
        assertEquals(listOf(LiveComment.Type.SYSTEM_MESSAGE, LiveComment.Type.SYSTEM_MESSAGE), comments.map { it.type })
        // The announcement names the new level, then the feature it unlocks (not the one of another kind or level).
        assertTrue(comments[0].body, comments[0].body.contains("5"))
        assertTrue(comments[1].body, comments[1].body.contains("unlocked"))
        assertEquals(5, session.userLevel)

        socket.onMessageStats(JSONObject().put("level", 5))
        assertEquals(2, rooms.size)
        assertEquals(2, comments.size)

        // No level known yet (0): nothing is announced.
        session.userLevel = 0
        socket.onMessageStats(JSONObject().put("level", 6))
        assertEquals(2, comments.size)
    }

    /** The live-end signal sent right before the socket closes still reaches the server, which ends the live. */
    @Test
    fun theLiveEndSignalGoesOutBeforeTheSocketCloses() {
        val server = StandIns.start(context)
        try {
            val host = server.state.createUser("host")
            AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
                .put("access_token", server.state.newSession(host)).put("user_id", host.id).put("name", host.name))
            val live = server.state.startLive(host, "on air")
            val webSocket = notifier.liveWebSocket.value as LiveWebSocket
            webSocket.start("ws://localhost:${server.state.chatPort}/live/${live.id}/chat")
            waitFor("the broadcaster is not in the room") { synchronized(server.state) { live.joined.contains(host.id) } }
            notifier.endLive()
            webSocket.close()
            waitFor("the live did not end") { synchronized(server.state) { live.endedAt != 0L } }
            webSocket.destroy()
        } finally {
            server.stop()
        }
    }
}
