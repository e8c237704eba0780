package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.cookpad.puree.Puree
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.log.ItemConsumeFailedLog
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import tv.quasalia.util.GiftResourceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The broadcast screens' view model, used as the broadcast activity uses it: made by its factory,
 * the live started on the stand-in server (the activity's start request, then the view model's
 * comment socket), viewers' gifts arriving over the socket, and the live ended.
 */
@RunWith(RobolectricTestRunner::class)
class LiveBroadcastViewModelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val store = ViewModelStore()
    private val sockets = ArrayList<WebSocket>()

    @Before
    fun setUp() {
        AppPreferences.instance = null
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        sockets.forEach { it.cancel() }
        store.clear()
        server.stop()
    }

    /** The broadcaster signs up, the view model is made and the live started as the activity does; answers the live's chat URL. */
    private fun startLive(viewModel: LiveBroadcastViewModel): String {
        waitFor("the broadcaster is not loaded") { viewModel.user != null }
        val live = post(context, "/v5/live/trtc/start", mapOf("title" to "Evening"))
        viewModel.getIsBroadcasting().value = true
        viewModel.moderationTracker.started = true
        viewModel.getSpecialGiftQueue().flush()
        viewModel.getWebSocket().start(live.getString("chat"))
        waitFor("the broadcaster is not in the room") { server.state.lives[live.getLong("id")]!!.joined.contains(viewModel.user!!.id) }
        return live.getString("chat")
    }

    private fun broadcaster(): LiveBroadcastViewModel {
        signUp(context, "broadcaster-token")
        return ViewModelProvider(store, LiveBroadcastViewModelFactory(context, LiveBroadcaster.MODE.LIVE))[LiveBroadcastViewModel::class.java]
    }

    /** A viewer in the live's room, on its own connection to the comment socket. */
    private fun viewer(chat: String, name: String): WebSocket {
        val user = server.state.createUser(name)
        val token = server.state.newSession(user)
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url(chat).header("Authorization", "Bearer $token").build(), object : WebSocketListener() {})
        sockets.add(socket)
        waitFor("$name is not in the room") { server.state.lives.values.last().viewers.contains(user.id) }
        return socket
    }

    private fun giftResources(vararg files: Pair<String, String>) {
        server.state.addResourcePatch(1, files.toMap().mapValues { it.value.toByteArray() })
        var done: String? = null
        GiftResourceManager.getInstance().updateResource(object : GiftResourceManager.Listener {
            override fun onUpdateSuccess() { done = "success" }
            override fun onUpdateError(error: ApiError?) { done = "error $error" }
            override fun onNotEnoughStorage() { done = "storage" }
        })
        waitFor("the gift resources are not loaded") { done != null }
        assertEquals("success", done)
    }

    @Test
    fun viewersGiftsReachTheGiftDispatcherUntilTheLiveEnds() {
        giftResources(
            "index.json" to """{"resources":[{"id":7,"file":"gift/7.json"}]}""",
            "gift/7.json" to """{"type":2,"log_name":"heart","preview":"gift/7.png","sprites":["gift/7_1.png"]}""",
        )
        val viewModel = broadcaster()
        val chat = startLive(viewModel)
        val liveId = server.state.liveOf(viewModel.user!!.id)!!.id

        val ren = viewer(chat, "Ren")
        ren.send(JSONObject().put("kind", 46).put("resource_id", 7).put("count", 3).toString())

        // Queued for the screen's particles (the camera screen attaches their controller: CameraBroadcastTest).
        val dispatcher = viewModel.apiClient
        fun queued() = synchronized(dispatcher) { dispatcher.giftList.map { (it as tv.quasalia.service.data.L1Gift).resource.id to it.count } }
        val renId = server.state.users.values.first { it.name == "Ren" }.id
        waitFor("the gift is not queued") { queued().isNotEmpty() && viewModel.giftSenderFlow.value.counts[renId] != null }
        assertEquals(listOf(7 to 3), queued())
        assertEquals(3, viewModel.giftSenderFlow.value.counts[renId])

        // The live ends: the view model sends the comment socket's live-end signal, which ends it on the server.
        viewModel.getIsFinished().value = true
        waitFor("the live has not ended") { server.state.lives[liveId]!!.endedAt != 0L }
        assertNull(server.state.liveOf(viewModel.user!!.id))
    }

    @Test
    fun aSpecialGiftIsConsumedOnceAndARefusedConsumeIsLogged() {
        giftResources(
            "index.json" to """{"resources":[{"id":9,"file":"gift/9.json"}]}""",
            "gift/9.json" to """{"type":6,"log_name":"castle","preview":"gift/9.png"}""",
        )
        val viewModel = broadcaster()
        val shown = ArrayList<SpecialGiftProtocol>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.specialGiftChannel.collect { synchronized(shown) { shown.add(it as SpecialGiftProtocol) } }
        }
        val chat = startLive(viewModel)
        viewer(chat, "Mio").send(JSONObject().put("kind", 47).put("resource_id", 9).toString())

        waitFor("the special gift is not shown") { synchronized(shown) { shown.size == 1 } }
        val purchase = server.state.giftPurchases.values.single()
        assertEquals(true, purchase.consumed)
        assertEquals(purchase.id, shown[0].purchaseId)

        // The same purchase again: the server refuses it (409), the consume is tried three times a second apart
        // (ConsumeItemRetry), and the view model logs the refusal.
        val sent = System.currentTimeMillis()
        viewModel.getSpecialGiftQueue().enqueue(shown[0])
        waitFor("the refused consume is not logged") { Puree.getLogs().any { it is ItemConsumeFailedLog } }
        assertTrue(System.currentTimeMillis() - sent >= 3000)
        assertNotNull(Puree.getLogs().filterIsInstance<ItemConsumeFailedLog>().single())
        assertEquals(1, shown.size)
    }

    @Test
    fun aViewersBrowsingUrlRequestShowsItsExpandedUrlInTheComments() {
        server.state.shortUrls["t7"] = "https://streaming.example/shared/page"
        val viewModel = broadcaster()
        val comments = ArrayList<LiveComment>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.commentChannel.collect { synchronized(comments) { (it as? LiveComment)?.let(comments::add) } }
        }
        val chat = startLive(viewModel)
        val ren = viewer(chat, "Ren")
        val renId = server.state.users.values.first { it.name == "Ren" }.id
        ren.send(JSONObject().put("kind", 132).put("browsing_shortened_url_token", "t7").put("user_id", renId).put("name", "Ren").toString())

        waitFor("the requested URL is not in the comments") {
            synchronized(comments) { comments.any { it.type == LiveComment.Type.BROWSING_RECEIVE_REQUEST_URL } }
        }
        val comment = synchronized(comments) { comments.single { it.type == LiveComment.Type.BROWSING_RECEIVE_REQUEST_URL } }
        assertEquals("https://streaming.example/shared/page", comment.expandedUrl)
        assertEquals(renId, comment.userId)
        assertEquals("Ren", comment.userName)
    }
}
