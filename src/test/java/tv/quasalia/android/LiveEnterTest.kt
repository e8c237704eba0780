package tv.quasalia.android

import android.content.Context
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.post
import tv.quasalia.testing.releaseFrameReleaseChoreographer
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The live entry (LiveEnterSuccessHandler) as a live's link opens the viewer: the entered live's answer on the screen. */
@RunWith(RobolectricTestRunner::class)
class LiveEnterTest {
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
        destroyOpened(opened)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun enteringALiveShowsItsStreamerJoinsItsCommentsAndTellsWhoMayWatch() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to "Entry talk"))
        signUp(context, "google-token-viewer")
        val activity = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live"))
            .setup().also { opened += it }.get()

        waitFor("the live was not entered") { activity.liveRoomViewModel().isJoined }
        val name = server.state.user(streamer).name
        // The overlay and the streamer's header show the streamer, and the comment editor's hint names them.
        assertEquals(name, activity.binding.playerOverlay.userName)
        assertEquals(streamer, activity.binding.hostInfoView.hostUserId)
        assertEquals(context.getString(R.string.activity_live_comment_editor_message_hint, name), activity.commentEditorFragment.hintHolder!!.let {
            (it.target as unnamed.EditTextHolder).editText.hint.toString()
        })
        // The entry's time is kept for the streamer.
        assertTrue(AppPreferences.companion.get(context).enterLiveTime.getStringPreference(AppPreferences.delegates[26]).contains("\"$streamer\""))

        // Five seconds after the entry the comments tell that the live is open to everyone.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        val notice = context.getString(R.string.live_open_message)
        waitFor("the live's notice was not shown") { activity.binding.commentListView.adapter.items.any { it.body == notice } }
    }
}
