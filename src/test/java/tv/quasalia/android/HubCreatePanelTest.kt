package tv.quasalia.android

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.ugsv.UgsvSelectionActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.shownWord
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.tapShownWord
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The hub's create tab: it opens the create panel over the page, back closes it, an entry opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HubCreatePanelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun createTabOpensThePanelAndAnEntryItsScreen() {
        signUp(context, "google-token-viewer")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val hub = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val window = hub.window.decorView
        assertNull(shownWord(window, "Record a movie"))

        tapShownWord(window, "Create")
        val barTop = IntArray(2).also { shownWord(window, "Create")!!.getLocationInWindow(it) }[1]
        for (entry in listOf("Camera live", "Radio live", "Avatar live", "Screen mirroring", "Record a movie", "Users to follow")) {
            val shown = shownWord(window, entry) ?: error("the panel shows no \"$entry\"")
            val at = IntArray(2).also { shown.getLocationInWindow(it) }
            // Over the page, above the bar's words.
            assertTrue(entry, shown.height > 0 && at[1] + shown.height <= barTop)
        }
        hub.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownWord(window, "Record a movie"))
        assertEquals("the bar stays at the bottom", barTop, IntArray(2).also { shownWord(window, "Create")!!.getLocationInWindow(it) }[1])

        tapShownWord(window, "Create")
        tapShownWord(window, "Record a movie")
        assertEquals(UgsvSelectionActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
        controller.pause().stop().destroy()
    }

    /** The hub, signed in with its terms agreed, with its create panel opened by the bar's Create tab. */
    private fun openPanel(token: String): org.robolectric.android.controller.ActivityController<EntranceActivity> {
        signUp(context, token)
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        tapShownWord(controller.get().window.decorView, "Create")
        return controller
    }

    private fun nextScreen(hub: EntranceActivity): String? = shadowOf(hub).peekNextStartedActivity()?.component?.className

    @Test
    fun avatarEntryOpensTheAvatarLive() {
        val controller = openPanel("google-token-avatar-entry")
        val hub = controller.get()
        tapShownWord(hub.window.decorView, "Avatar live")
        // The opener measures the device off the main thread first; the frames move the clock it reads.
        waitFrames("the hub opens no avatar live") { nextScreen(hub) == tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity::class.java.name }
        controller.pause().stop().destroy()
    }

    @Test
    fun followEntryOpensTheUsersToFollow() {
        val controller = openPanel("google-token-follow-entry")
        val hub = controller.get()
        tapShownWord(hub.window.decorView, "Users to follow")
        assertEquals(HomeFollowActivity::class.java.name, nextScreen(hub))
        controller.pause().stop().destroy()
    }
}
