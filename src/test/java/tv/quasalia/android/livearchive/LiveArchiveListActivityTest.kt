package tv.quasalia.android.livearchive

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.openMyPage
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The live archive list: MY_PAGE's latest archive "Watch" opens it, and it lists the user's archives from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveArchiveListActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After fun tearDown() { closeHubs(); server.stop(); AuthTokenStore.current = null }

    @Test
    fun myPagesMoreListsTheUsersArchivesAndHandsBackTheChosenOne() {
        val json = server.state.oauth("google", "archive-owner")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val owner = server.state.user(json.getLong("user_id"))
        server.state.startLive(owner, "Morning talk")
        server.state.endLive(owner)
        val latest = server.state.startLive(owner, "Night songs")
        server.state.endLive(owner)

        val (hub, tab) = openMyPage(context)
        waitFrames("no latest archive") { tab.binding.liveArchiveView.liveArchive != null }
        assertEquals("Night songs", tab.binding.liveArchiveView.liveArchive!!.title)

        // The section's "Watch" (onClickMore) starts the archive list.
        val section = findComposeRoot(tab.binding.liveArchiveView)!!
        waitFrames("no Watch") { texts(section).contains("Watch") }
        semanticsNodes(section.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Watch" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val toList = shadowOf(hub).nextStartedActivity!!
        assertEquals(LiveArchiveListActivity::class.java.name, toList.component!!.className)

        val listController = Robolectric.buildActivity(LiveArchiveListActivity::class.java, toList).setup()
        val list = listController.get()
        val root = findComposeRoot(list.findViewById<View>(android.R.id.content)!!)!!
        waitFrames("archives not listed") { texts(root).contains("Morning talk") }
        val shown = texts(root)
        assertTrue(shown.indexOf("Night songs") in 0 until shown.indexOf("Morning talk"))

        // A chosen archive goes back to the caller with its session id.
        semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Night songs" } == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(latest.id, shadowOf(list).resultIntent.getLongExtra("live_session_id", -1))
        listController.pause().stop().destroy()
    }

    /** A list that fails to load shows the server's message, not its raw answer. */
    @Test
    fun aFailedLoadShowsTheServersMessage() {
        val json = server.state.oauth("google", "archive-owner")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        server.faults.fail("/v5/user/", 500)

        val controller = Robolectric.buildActivity(LiveArchiveListActivity::class.java).setup()
        val root = findComposeRoot(controller.get().findViewById<View>(android.R.id.content)!!)!!
        waitFrames("no error shown") { texts(root).any { it.contains("server error 500") } }
        assertTrue(texts(root).toString(), texts(root).contains("server error 500 on /v5/user/${json.getLong("user_id")}/live/archive"))
        controller.pause().stop().destroy()
    }
}
