package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AuthTokenStore
import unnamed.MovieCommentAdapter
import unnamed.MovieCommentFragment
import unnamed.MovieStatus

/**
 * The movie player's comment overlay against the server stand-in: a player opened with its
 * openComments argument lays the overlay over the page, which lists the movie's comments; a comment
 * sent from the overlay's comment bar is posted and goes to the top of the list; an empty one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MovieCommentOverlayTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun openCommentsListsTheMoviesCommentsAndTheBarPostsOne() {
        val liver = server.state.createUser("mika")
        val fan = server.state.createUser("fan")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        server.state.movieComments.add(JSONObject().put("id", 9000).put("movie_id", movie.id).put("user_id", fan.id)
            .put("comment", "so cute").put("reply_id", 0).put("created", System.currentTimeMillis() / 1000))
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())

        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)),
            MovieStatus.SINGLE, commentToOpen = true)
        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        fun overlay(): MovieCommentFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MovieCommentFragment>()?.firstOrNull()
        fun shown() = (overlay()?.getBinding()?.refresh?.recyclerView?.adapter as MovieCommentAdapter?)?.items.orEmpty()
            .map { "${it.comment?.userName}: ${it.comment?.commentBody}" }

        waitFor("the overlay did not list the movie's comments") { shown() == listOf("fan: so cute") }

        val bar = overlay()!!.getBinding().commentEditView
        // An empty comment is refused with a toast and not sent, from the button and from the keyboard.
        bar.binding.clearIcon.performClick()
        assertEquals(context.getString(R.string.movieplayer_error_message_nullcomment), ShadowToast.getTextOfLatestToast())
        bar.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals(context.getString(R.string.movie_comment_error), ShadowToast.getTextOfLatestToast())
        bar.binding.inputText.setText("hello mika")
        bar.binding.clearIcon.performClick()

        waitFor("the comment was not posted") { shown() == listOf("viewer: hello mika", "fan: so cute") }
        assertEquals(listOf("so cute", "hello mika"), server.state.movieComments.map { it.getString("comment") })
        controller.pause().stop().destroy()
    }
}
