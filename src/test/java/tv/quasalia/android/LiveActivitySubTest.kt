package tv.quasalia.android

import tv.quasalia.testing.releaseFrameReleaseChoreographer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.App
import tv.quasalia.api.StandIns
import tv.quasalia.media.player.HlsExoPlayerService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.pressKeyboardAction
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitForAnswers
import tv.quasalia.testing.waitFrames
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.shownWord
import tv.quasalia.testing.destroyOpened
import tv.quasalia.util.GiftResourceManager
import unnamed.AuthTokenStore
import unnamed.BillingDialogFragment

/** The live viewer against the server stand-in, opened from a live's link the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class LiveActivitySubTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<LiveActivitySub>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        releaseFrameReleaseChoreographer()
    }

    @After
    fun tearDown() {
        // A viewer left open keeps reconnecting its comment socket, reading this test's stored session into later tests.
        destroyOpened(opened)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AuthTokenStore.current = null
    }

    /** A streamer who went on air with [title] (and ended it when [ended]); then a viewer signs in. Returns the streamer's id. */
    private fun streamer(title: String, ended: Boolean): Long {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to title))
        if (ended) post(context, "/v2/live/end", emptyMap())
        signUp(context, "google-token-viewer")
        return streamer
    }

    private fun open(userId: Long) =
        Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$userId/live")).setup().also { opened += it }

    @Test
    fun liveLinkShowsTheLiveAndSendsAComment() {
        val streamer = streamer("Morning talk", ended = false)
        val controller = open(streamer)
        val activity = controller.get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Morning talk" }
        assertEquals(context.getString(R.string.live_on_air), activity.binding.playerState.text.toString())

        writeComment(activity, "Hello!")
        waitFor("the comment did not come back") { activity.binding.commentListView.adapter.items.any { it.body == "Hello!" } }
        assertEquals("Hello!", server.state.liveOf(streamer)!!.comments.last().getString("comment"))
        // The comment list shows it.
        val comments = activity.binding.commentListView
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        comments.layout(0, 0, 1080, 1920)
        assertTrue(tv.quasalia.testing.visibleTexts(comments).toString(), "Hello!" in tv.quasalia.testing.visibleTexts(comments))
        // The sent comment leaves the editor empty and its input mode closed.
        assertEquals("", editorInput(activity).text.toString())
        assertFalse(activity.commentEditorFragment.isEditorShowing())

        // Leaving the app keeps a live on air in picture-in-picture; the player's state follows the mode the system reports.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        assertTrue(activity.playerViewModel().isPictureInPicture.value)
    }

    @Test
    fun theLiveEndingWhileWatchedShowsTheEndState() {
        val streamer = streamer("Late talk", ended = false)
        val activity = open(streamer).get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Late talk" }
        // The viewer is in the live's room once its comment comes back.
        writeComment(activity, "Good night")
        waitFor("the comment did not come back") { activity.binding.commentListView.adapter.items.any { it.body == "Good night" } }

        // The streamer ends the live.
        server.state.endLive(server.state.user(streamer))
        waitFor("the end was not shown") { activity.binding.playerState.text.toString() == context.getString(R.string.message_live_has_ended) }
        assertEquals(View.GONE, activity.binding.interactionView.visibility)
        assertEquals(View.GONE, activity.commentEditorFragment.requireView().visibility)
        assertTrue(activity.liveViewModel().isClosing)
    }

    @Test
    fun aViewerTurnedWhileTheLiveLoadsJoinsItsRoomOnce() {
        val streamer = streamer("Turn talk", ended = false)
        // Turned before the live's answer came (the stand-in's state held meanwhile): the recreated screen asks for the live again.
        val controller = synchronized(server.state) { open(streamer).recreate() }
        val activity = controller.get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Turn talk" }
        fun shown(body: String) = activity.binding.commentListView.adapter.items.count { it.body == body }
        for (body in listOf("One", "Two")) {
            writeComment(activity, body)
            waitFor("the comment did not come back") { shown(body) > 0 }
        }
        // A second room's socket would stay out beside the first.
        waitForAnswers(open = 1)
        assertEquals(listOf(1, 1), listOf(shown("One"), shown("Two")))
    }

    @Test
    fun aViewerLeftBeforeTheLiveCameJoinsNoRoom() {
        val streamer = streamer("Quick talk", ended = false)
        // Left before the live's answer came (the stand-in's state held meanwhile).
        val room = synchronized(server.state) {
            val controller = open(streamer)
            val room = controller.get().liveRoomViewModel()
            controller.get().finish()
            controller.pause().stop().destroy()
            room
        }
        waitFor("the live's answer did not come") { room.live.value != null }
        waitForAnswers()
        assertFalse(server.state.liveOf(streamer)!!.viewers.contains(AuthTokenStore.current!!.userId))
    }

    @Test
    fun endedLiveShowsTheEndState() {
        val streamer = streamer("Night talk", ended = true)
        val controller = open(streamer)
        val activity = controller.get()
        waitFor("the end was not shown") { activity.binding.playerState.text.toString() == context.getString(R.string.message_live_has_ended) }
        assertEquals("Night talk", activity.binding.title.text.toString())
        assertEquals(View.GONE, activity.binding.interactionView.visibility)
        assertEquals(View.GONE, activity.commentEditorFragment.requireView().visibility)
        assertTrue(activity.liveViewModel().isClosing)
        // An ended live does not follow the user out in picture-in-picture.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        controller.userLeaving()
        assertFalse(activity.isInPictureInPictureMode)
    }

    @Test
    fun enteringALivePlaysItsStreamAndShowsThatItCannotBePlayed() {
        val streamer = streamer("Stream talk", ended = false)
        val service = Robolectric.buildService(HlsExoPlayerService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HlsExoPlayerService::class.java), service.onBind(Intent()))
        val activity = open(streamer).get()
        val stream = server.state.baseUrl + "/lives/" + server.state.liveOf(streamer)!!.id + ".m3u8"
        waitFor("the player did not get the live's stream") { activity.hlsHolder.value?.hlsPath == stream }
        // The stand-in serves no video: the player's error goes to the player's line.
        waitFrames("the player's error was not shown") {
            activity.binding.playerState.text.toString() == context.getString(R.string.failed_to_play_media_error_msg)
        }
        // The prepared player draws on the viewer's texture view (the player listens for its surface) and plays in
        // the foreground: its notification's tap reopens this live.
        assertTrue(activity.binding.hlsTextureView.surfaceTextureListener != null)
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(LiveActivitySub::class.java.name, tap.component!!.className)
    }

    @Test
    fun userWithoutALiveClosesTheViewer() {
        val user = signUp(context, "google-token-streamer")
        signUp(context, "google-token-viewer")
        val activity = open(user).get()
        waitFor("the viewer did not close") { activity.isFinishing }
        assertEquals(context.getString(R.string.error_live_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingTheLiveClosesTheViewer() {
        val controller = open(streamer("Morning talk", ended = false))
        val activity = controller.get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Morning talk" }
        assertTrue(App.instance.activityStackManager.existsLiveActivity)

        activity.finish()
        controller.pause().stop().destroy()
        assertTrue(activity.isLeaving)
        assertFalse(App.instance.activityStackManager.existsLiveActivity)
    }

    /** The streamer's live on air with a gift of [price] coins for sale, the viewer holding 5 free and 20 bought coins, in the viewer; answers the streamer's id. */
    private fun giftViewer(price: Int): Pair<Long, LiveActivitySub> {
        server.state.liveGiftItems.add(JSONObject().put("id", 3).put("price", price).put("resource_id", 7).put("kind", 3))
        val streamer = streamer("Gift talk", ended = false)
        server.state.users.getValue(AuthTokenStore.current!!.userId).apply { freeCoin = 5; coin = 20 }
        val activity = open(streamer).get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Gift talk" }
        waitFor("the comment socket is not joined") { server.state.liveOf(streamer)!!.viewers.contains(AuthTokenStore.current!!.userId) }
        activity.findViewById<View>(R.id.live_gift_send)!!.performClick()
        waitFor("the gift list did not open") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        return streamer to activity
    }

    @Test
    fun aGiftFromTheGiftListIsBoughtAndReachesTheBroadcaster() {
        val (streamer, activity) = giftViewer(price = 10)
        waitFor("the gift did not reach the broadcaster's room") { server.state.giftPurchases.values.any { it.sent } }
        val gift = server.state.giftPurchases.values.single()
        assertEquals(streamer, gift.receiverId)
        assertEquals(AuthTokenStore.current!!.userId, gift.senderId)
        assertEquals(7, gift.resourceId)
        val viewer = server.state.users.getValue(AuthTokenStore.current!!.userId)
        assertEquals(0, viewer.freeCoin)
        assertEquals(15, viewer.coin)
        assertEquals(15, activity.currentUser!!.coinsBilled)
    }

    @Test
    fun aSuperCommentPickedOnTheEditorsShelfIsSentWithItsTextAndReachesTheBroadcaster() {
        // A super comment for sale, its gift resource on the device.
        server.state.addResourcePatch(1, mapOf(
            "index.json" to """{"resources":[{"id":8,"file":"gift/8.json"}]}""",
            "gift/8.json" to """{"type":1,"log_name":"shout","preview":"gift/8.png"}""",
        ).mapValues { it.value.toByteArray() })
        var loaded = false
        GiftResourceManager.getInstance().updateResource(object : GiftResourceManager.Listener {
            override fun onUpdateSuccess() { loaded = true }
            override fun onUpdateError(error: unnamed.ApiError?) {}
            override fun onNotEnoughStorage() {}
        })
        waitFor("the gift resources are not loaded") { loaded }
        server.state.liveGiftItems.add(JSONObject().put("id", 4).put("price", 10).put("resource_id", 8).put("kind", 1))
        val streamer = streamer("Editor gift", ended = false)
        server.state.users.getValue(AuthTokenStore.current!!.userId).apply { freeCoin = 5; coin = 20 }
        val activity = open(streamer).get()
        waitFor("the comment socket is not joined") { server.state.liveOf(streamer)!!.viewers.contains(AuthTokenStore.current!!.userId) }
        val editor = activity.commentEditorFragment

        // The editor's super comment button opens its shelf once the live's items came; a tap on the item picks it.
        val bar = editor.itemViewHolder as unnamed.LiveCommentBarBinding
        // Both shelves' buttons show at the editor's left (the stamp button until the items say there are no stamps).
        assertEquals(null, unseenControl(bar.showLiveChat) ?: unseenControl(bar.showActionButton))
        // Their icons' clear backgrounds (the editor's empty bgModel) pass for drawn there: each icon must hold its image.
        assertTrue(bar.showLiveChatIcon.drawable != null && bar.showActionIcon.drawable != null)
        // Each shows its word on it, beside its disc.
        assertEquals(listOf(null, null), listOf(bar.showLiveChat to "Stamp", bar.showActionButton to "Super comment").map { (button, word) ->
            shownWord(button, word).let { if (it == null) "no \"$word\" on it" else unseenControl(it) } })
        bar.showActionButton.performClick()
        fun views(view: View): Sequence<View> = sequenceOf(view) + ((view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())
        var item: View? = null
        waitFor("the super comment shelf did not show the item") {
            shadowOf(Looper.getMainLooper()).idle()
            item = editor.getSuperCommentList().view?.let { shelf -> views(shelf).firstOrNull { (it as? android.widget.TextView)?.text == "10" } }
            item != null
        }
        item!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        // The picked super comment takes the editor's field; its text goes with it through the confirmation.
        val comment = editor.getCommentView() as tv.quasalia.widget.CommentItem
        assertTrue(comment.isAttachedToWindow)
        comment.input.setText("Cheers!")
        pressKeyboardAction(comment.input)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = editor.childFragmentManager.findFragmentByTag(ChatPopupHost.TAG) as androidx.fragment.app.DialogFragment
        assertEquals("Cheers!", confirm.requireArguments().getString("textExtra"))
        var send: androidx.compose.ui.semantics.SemanticsNode? = null
        waitFrames("the confirmation offers Send") {
            send = tv.quasalia.testing.findComposeRoot(confirm.requireDialog().window!!.decorView)
                ?.also { it.measureAndLayoutForTest() }?.let { tv.quasalia.testing.nodeWithText(it, "Send") }
            send != null
        }
        send!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()

        waitFor("the super comment was not bought for the broadcaster") { server.state.giftPurchases.values.any { it.resourceId == 8 } }
        assertEquals(streamer, server.state.giftPurchases.values.single().receiverId)
        waitFor("the editor did not close") { shadowOf(Looper.getMainLooper()).idle(); !editor.isEditorShowing() }
        assertEquals(1, activity.giftSendCount)
        assertEquals(15, activity.currentUser!!.coinsBilled)
    }

    @Test
    fun aUserOfTheLiveOpensTheirProfileSheetWithReportAndTheViewerOwnWithout() {
        val streamer = streamer("Profile talk", ended = false)
        val activity = open(streamer).get()
        waitFor("the viewer is not known") { activity.currentUser != null && activity.hostUser != null }
        fun sheetFor(userId: Long): unnamed.LiveProfileDialog {
            activity.liveViewModel().updates.tryEmit(userId)
            waitFor("the profile sheet did not open") {
                (activity.supportFragmentManager.findFragmentByTag("LiveProfileDialog") as? unnamed.LiveProfileDialog)?.arguments?.getLong("targetUserId") == userId
            }
            return (activity.supportFragmentManager.findFragmentByTag("LiveProfileDialog") as unnamed.LiveProfileDialog).also { it.dismissNow() }
        }
        assertEquals(unnamed.ViewerRole.WithReport, sheetFor(streamer).arguments!!.getSerializable("pattern"))
        assertEquals(unnamed.ViewerRole.Normal, sheetFor(activity.currentUser!!.id).arguments!!.getSerializable("pattern"))
    }

    @Test
    fun tooFewCoinsOpenTheCoinPurchaseDialogAndBuyNothing() {
        val (_, activity) = giftViewer(price = 100)
        waitFor("the coin purchase dialog did not open") { activity.supportFragmentManager.findFragmentByTag("BillingDialogFragment") is BillingDialogFragment }
        val viewer = server.state.users.getValue(AuthTokenStore.current!!.userId)
        assertEquals(5, viewer.freeCoin)
        assertEquals(20, viewer.coin)
        assertTrue(server.state.giftPurchases.isEmpty())
    }

    @Test
    fun theVideoRatioSkipsAnEmptySizeIsTheLongOverTheShortSideAndTheFlagMessageShowsOnce() {
        val streamer = streamer("Ratio talk", ended = false)
        val activity = open(streamer).get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Ratio talk" }
        val flag = context.getString(R.string.live_system_flag)
        fun flags() = activity.binding.commentListView.adapter.items.count { it.body == flag }

        activity.onVideoSizeChanged(android.util.Size(0, 720))
        assertEquals(0f, activity.videoAspectRatio, 0f)
        activity.onVideoSizeChanged(android.util.Size(1280, 720))
        assertEquals(1280f / 720f, activity.videoAspectRatio, 1e-4f)
        activity.onVideoSizeChanged(android.util.Size(720, 1280))
        assertEquals(1280f / 720f, activity.videoAspectRatio, 1e-4f)
        waitFor("no flag message") { flags() > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, flags())
    }
}

/** The viewer's comment editor's input field. */
internal fun editorInput(activity: LiveActivitySub): EditText =
    activity.commentEditorFragment.requireView().findViewById<EditText>(R.id.text)!!

/** Once the viewer is in the live's room: a tap on the comment editor's field opens its input, [text] is typed and the keyboard's send key sends it. */
internal fun writeComment(activity: LiveActivitySub, text: String) {
    waitFor("the viewer did not join the live's room") { activity.liveRoomViewModel().isJoined }
    val input = editorInput(activity)
    input.performClick()
    assertTrue(activity.commentEditorFragment.isEditorShowing())
    // The keyboard shows (and the mode may change again) 100 ms after the input opened.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    input.setText(text)
    pressKeyboardAction(input)
}
