package tv.quasalia.android

import android.content.Context
import android.os.Looper
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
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
import tv.quasalia.util.getDp
import unnamed.AuthTokenStore

/** The live viewer's inset guidelines (GuidelineInsetsListener): upright, they sit 8 dp below the status bar. */
@RunWith(RobolectricTestRunner::class)
class LiveGuidelinesTest {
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
    fun guidelinesFollowTheStatusBarUpright() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to "Guides"))
        signUp(context, "google-token-viewer")
        val activity = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live"))
            .setup().also { opened += it }.get()
        val insets: WindowInsets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 60, 0, 0)).build().toWindowInsets()!!
        activity.binding.root.dispatchApplyWindowInsets(insets)
        fun begin(id: Int) = (activity.findViewById<android.view.View>(id)!!.layoutParams as ConstraintLayout.LayoutParams).guideBegin
        assertEquals(getDp(8) + 60, begin(R.id.live_primary_guideline))
        assertEquals(getDp(8) + 60, begin(R.id.live_secondary_guideline))
    }
}
