package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.shadows.ShadowLooper
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.widget.QuasaliaWebView

/** The live event's web page (LiveWebFragment, as ResumePostingActivity): nothing in the app opens it, so the test adds it. */
@RunWith(RobolectricTestRunner::class)
class ResumePostingPageTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun eventPageLoadsItsLinkAndIsToldWhenTheScreenResumes() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = ResumePostingActivity().apply {
            arguments = Bundle().apply {
                putParcelable("event", LiveEvent(id = 7, title = "Spring event"))
                putString("link", "https://streaming.example/event/7")
            }
        }
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()

        val webView = findWebView(page.requireView())!!
        assertEquals("https://streaming.example/event/7", shadowOf(webView).lastLoadedUrl)
        // The page listener the fragment registered: the spinner shows from the load's start.
        assertTrue((webView.parent.parent as tv.quasalia.widget.NetworkRefreshLayout).isRefreshing)
        assertEquals("resumePostingActivity()", shadowOf(webView).lastEvaluatedJavascript)
        screen.destroy()
    }

    private fun findWebView(view: android.view.View): QuasaliaWebView? = when (view) {
        is QuasaliaWebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
