package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromCreatePanel
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.util.GiftResourceManager
import unnamed.ApiError
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * What the live's room sends reaches the broadcaster's radio screen, gone on air from the hub's create menu as the
 * user does: a viewer's comment, the server's end of the live, a gift box level; back asks before ending, and the
 * finish dialog shows the live's points and its viewers' ranking (without the broadcaster). The TRTC SDK and the
 * native buffers are set up as in RadioBroadcastActivityTest; the viewer is a second connection to the stand-in's
 * comment socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class BroadcastRoomEventsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    private val sockets = mutableListOf<WebSocket>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        // The hub checks the device's H.264 encoder before it starts a broadcast.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("fake.avc.encoder").setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                    .setIsEncoder(true)
                    .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                        profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                        level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
                    }))
                    .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                    .build()
            ).build()
        )
    }

    @After
    fun tearDown() {
        sockets.forEach { it.cancel() }
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The radio screen opened from the hub's create menu (Create, Radio live), shown, and on air from its prepare dialog. */
    private fun onAirRadio(userId: Long): RadioBroadcastActivity {
        val started = startFromCreatePanel(context, opened, "Radio live", RadioBroadcastActivity::class.java)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, started).setup().also { opened += it }.get()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        activity.binding.menuButton.performClick()
        idle()
        startFromPrepareForm(activity)
        waitFor("the screen goes on air") { server.state.liveOf(userId) != null && activity.broadcastViewModel.isBroadcasting.value }
        return activity
    }

    /** A viewer named [name] in the live's room, on their own connection to the stand-in's comment socket. */
    private fun viewer(userId: Long, name: String): WebSocket {
        val live = server.state.liveOf(userId)!!
        val user = server.state.createUser(name)
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://localhost:${server.state.chatPort}/live/${live.id}/chat")
            .header("Authorization", "Bearer ${server.state.newSession(user)}").build(), object : WebSocketListener() {})
        sockets += socket
        waitFor("$name is not in the room") { live.viewers.contains(user.id) }
        return socket
    }

    private fun loadGiftResources(vararg files: Pair<String, String>) {
        server.state.addResourcePatch(1, files.toMap().mapValues { it.value.toByteArray() })
        var loaded: String? = null
        GiftResourceManager.getInstance().updateResource(object : GiftResourceManager.Listener {
            override fun onUpdateSuccess() { loaded = "success" }
            override fun onUpdateError(error: ApiError?) { loaded = "error $error" }
            override fun onNotEnoughStorage() { loaded = "storage" }
        })
        waitFor("the gift resources are not loaded") { loaded != null }
        assertEquals("success", loaded)
    }

    private fun laidOut(activity: RadioBroadcastActivity): View = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aViewersCommentShowsOnTheRadioScreen() {
        val userId = signUp(context, "google-token-room-comment")
        val activity = onAirRadio(userId)
        viewer(userId, "Ren").send(JSONObject().put("kind", 0).put("body", "Hello from the room").toString())
        waitFor("the comment does not show") { "Hello from the room" in viewTexts(laidOut(activity)) }
    }

    @Test
    fun aLiveTheServerEndsStopsOnTheScreenWithItsMessage() {
        val userId = signUp(context, "google-token-room-end")
        val activity = onAirRadio(userId)
        // Within a minute of the start request the room's stats are taken as the start's (LiveRoomCallback): a minute on air.
        val onAir = System.currentTimeMillis()
        while (System.currentTimeMillis() - onAir < 61_000) {
            idle()
            Thread.sleep(50)
        }
        assertTrue(activity.broadcastViewModel.isBroadcasting.value)
        server.state.endLive(server.state.user(userId))
        waitFor("the live does not stop on the screen") { !activity.broadcastViewModel.isBroadcasting.value }
        idle()
        assertEquals("The broadcast was interrupted.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGiftBoxLevelFromTheRoomRaisesTheScreensBox() {
        // The lives' rooms show box 200 (levels 201, 202); a heart (resource 7) brings 100 points, a box level.
        loadGiftResources(
            "index.json" to """{"resources":[{"id":7,"file":"gift/7.json"},{"id":200,"file":"gift/200.json"},
                |{"id":201,"file":"gift/201.json"},{"id":202,"file":"gift/202.json"}]}""".trimMargin(),
            "gift/7.json" to """{"type":2,"log_name":"heart","preview":"gift/7.png","sprites":["gift/7_1.png"]}""",
            "gift/7_1.png" to "heart",
            "gift/200.json" to """{"type":103,"log_name":"box","level_ids":[201,202]}""",
            "gift/201.json" to """{"type":104,"log_name":"box1","scale":1.0}""",
            "gift/202.json" to """{"type":104,"log_name":"box2","scale":1.5}""",
        )
        server.state.boxResourceId = 200
        server.state.liveGiftItems += JSONObject().put("id", 1).put("price", 100).put("resource_id", 7).put("kind", 1)
        val userId = signUp(context, "google-token-room-box")
        val activity = onAirRadio(userId)
        val box = activity.binding.giftBoxContainer
        val ren = viewer(userId, "Ren")
        waitFor("the room names no box") { box.boxResource?.id == 200 }
        assertEquals(View.GONE, box.visibility)

        ren.send(JSONObject().put("kind", 46).put("resource_id", 7).put("count", 1).toString())
        waitFor("the box does not rise to level 2") { box.visibility == View.VISIBLE && box.currentStyle.level == 2 }
        assertEquals(202, box.currentStyle.resourceId)
    }

    @Test
    fun backWhileOnAirAsksBeforeEnding() {
        val userId = signUp(context, "google-token-room-back")
        val activity = onAirRadio(userId)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val ask = ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("You are on air. Do you want to end the live?", dialogMessage(ask))
        assertNotNull(server.state.liveOf(userId))
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the live does not end") { server.state.liveOf(userId) == null }
    }

    @Test
    fun theFinishDialogShowsTheLivesRankingAndPoints() {
        server.state.liveGiftItems += JSONObject().put("id", 1).put("price", 100).put("resource_id", 7).put("kind", 1)
        val userId = signUp(context, "google-token-room-finish")
        val activity = onAirRadio(userId)
        val ren = viewer(userId, "Ren")
        ren.send(JSONObject().put("kind", 0).put("body", "Great show").toString())
        ren.send(JSONObject().put("kind", 46).put("resource_id", 7).put("count", 2).toString())
        waitFor("the gift does not reach the server") { server.state.giftPurchases.values.any { it.count == 2 } }

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the finish dialog does not show the ranking and points") {
            val texts = activity.supportFragmentManager.findFragmentByTag("LiveFinishDialog")?.view?.let(::viewTexts).orEmpty()
            "Total points 200" in texts && "1. Ren 1 pt" in texts
        }
        val ranking = viewTexts(activity.supportFragmentManager.findFragmentByTag("LiveFinishDialog")!!.view).filter { it.endsWith(" pt") }
        assertEquals("the ranking lists the live's viewers, each once, not the broadcaster ${server.state.user(userId).name}",
            listOf("1. Ren 1 pt"), ranking)
    }
}
