package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor

/**
 * The search screen's answers (CrossSearchCallback): when the recommended users fail, the tag
 * sections are still asked for and shown; when both fail, the screen says it has nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSearchCallbackTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun shows(view: View, text: String): Boolean = view.visibility == View.VISIBLE && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun failedUsersStillShowTheSections() {
        val liver = tv.quasalia.testing.signUp(context, "google-token-search-liver")
        server.state.addMovie(server.state.user(liver), "cat walk", 0).tags.add("cats")
        server.state.tagId("cats")
        tv.quasalia.testing.signUp(context, "google-token-search-viewer")
        server.faults.fail("/v4/users/recommend", 500)

        val activity = Robolectric.buildActivity(CrossSearchActivity::class.java).setup().get()
        waitFor("no tag sections") { activity.suggestions.isNotEmpty() }
        assertEquals(0, activity.recommendedUsers.size)
        assertEquals(View.GONE, activity.binding.recommendHeader.visibility)
        assertEquals(View.VISIBLE, activity.binding.suggestionHeader.visibility)
    }

    @Test
    fun bothFailedShowNothingFound() {
        tv.quasalia.testing.signUp(context, "google-token-search-alone")
        server.faults.fail("/", 500)
        val activity = Robolectric.buildActivity(CrossSearchActivity::class.java).setup().get()
        val empty = context.getString(R.string.network_refresh_empty)
        // The message is the refresh layout's (the screen may show its search mode over it meanwhile).
        val refresh = activity.binding.refreshLayout as ViewGroup
        waitFor("no empty message") { (0 until refresh.childCount).any { shows(refresh.getChildAt(it), empty) } }
        assertEquals(View.GONE, activity.binding.suggestionHeader.visibility)
    }
}
