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
        for (entry in listOf("Camera live", "Radio live", "Avatar live", "Screen mirroring", "Record a movie")) {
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
}
