package tv.quasalia.android

import android.content.Context
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.AuthTokenStore

/** Entering a live whose broadcaster shares a page: the viewer's browser model expands the live's short URL to the page. */
@RunWith(RobolectricTestRunner::class)
class LiveBrowserEntryTest {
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
    fun enteringALiveLoadsItsSharedPage() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to "Browsing together"))
        post(context, "/v5/live/browsing", mapOf("url" to "https://video.example/watch?v=42"))
        signUp(context, "google-token-viewer")

        val controller = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live")).setup()
        opened += controller
        val browser = controller.get().browserViewModel
        waitFor("the shared page was not loaded") { browser.urlState.value == "https://video.example/watch?v=42" }
        assertEquals("https://video.example/watch?v=42", browser.currentUrl)
    }
}
