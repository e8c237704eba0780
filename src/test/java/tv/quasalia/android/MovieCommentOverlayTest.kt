package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.view.View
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.post
import tv.quasalia.testing.pressKeyboardAction
import tv.quasalia.testing.viewTexts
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
        val (controller, overlay) = openOverlay(movie)
        fun shown() = (overlay()?.getBinding()?.refresh?.recyclerView?.adapter as MovieCommentAdapter?)?.items.orEmpty()
            .map { "${it.comment?.userName}: ${it.comment?.commentBody}" }

        waitFor("the overlay did not list the movie's comments") { shown() == listOf("fan: so cute") }

        val bar = overlay()!!.getBinding().commentEditView
        // An empty comment is refused with a toast and not sent, from the button and from the keyboard.
        bar.binding.clearIcon.performClick()
        assertEquals(context.getString(R.string.movieplayer_error_message_nullcomment), ShadowToast.getTextOfLatestToast())
        pressKeyboardAction(bar.binding.inputText)
        assertEquals(context.getString(R.string.movie_comment_error), ShadowToast.getTextOfLatestToast())
        bar.binding.inputText.setText("hello mika")
        bar.binding.clearIcon.performClick()

        waitFor("the comment was not posted") { shown() == listOf("viewer: hello mika", "fan: so cute") }
        assertEquals(listOf("so cute", "hello mika"), server.state.movieComments.map { it.getString("comment") })
        // Both comments are rows of one screen.
        val list = overlay()!!.getBinding().refresh.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        // Each row shows its writer and its comment.
        fun rowTexts(position: Int) = (list.findViewHolderForAdapterPosition(position) as unnamed.MovieCommentItemHolder).binding
            .let { it.executePendingBindings(); viewTexts(it.root) }
        assertEquals(listOf(true, true), listOf(rowTexts(0).containsAll(listOf("viewer", "hello mika")), rowTexts(1).containsAll(listOf("fan", "so cute"))))
        controller.pause().stop().destroy()
    }

    @Test
    fun aNextPagesCommentsGoBelowTheLastRowWhichThenShowsItsDivider() {
        val (controller, overlay) = openOverlay(movieWithTwoPagesOfComments())
        fun adapter() = overlay()?.getBinding()?.refresh?.recyclerView?.adapter as MovieCommentAdapter?
        waitFor("the first page did not load") { adapter()?.items?.size == 20 }
        val list = overlay()!!.getBinding().refresh.recyclerView
        // The list keeps a screen's height between the checks, so the rows shown stay bound as they are on a device.
        list.layoutParams.height = 1920
        fun dividerShownAt(position: Int): Boolean {
            var row: unnamed.MovieCommentItemHolder? = null
            waitFor("row $position was not laid out") {
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                row = list.findViewHolderForAdapterPosition(position) as unnamed.MovieCommentItemHolder?
                row != null
            }
            row!!.binding.executePendingBindings()
            return row!!.binding.divider.visibility == View.VISIBLE
        }
        // Only the last row hides its divider.
        assertEquals(false, dividerShownAt(19))

        // The list's end asks for the next page (MovieCommentScrollListener).
        MovieCommentFragment.showLoadingItem(overlay()!!)
        waitFor("the next page did not load") { adapter()!!.items.size == 25 && adapter()!!.items.all { it.comment != null } }
        assertEquals(true, dividerShownAt(19))
        assertEquals(false, dividerShownAt(24))
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedNextPageLeavesARowWhoseTapAsksForItAgainBelowACommentPostedMeanwhile() {
        val movie = movieWithTwoPagesOfComments()
        val (controller, overlay) = openOverlay(movie)
        fun adapter() = overlay()?.getBinding()?.refresh?.recyclerView?.adapter as MovieCommentAdapter?
        fun comments() = adapter()?.items.orEmpty().mapNotNull { it.comment?.commentBody }
        waitFor("the first page did not load") { comments().size == 20 }

        // The list's end asks for the next page (MovieCommentScrollListener), which fails.
        server.faults.fail("/v5/movie/${movie.secret}/comments", 500)
        MovieCommentFragment.showLoadingItem(overlay()!!)
        val list = overlay()!!.getBinding().refresh.recyclerView
        waitFor("the next page did not fail") { adapter()!!.items.last().type == unnamed.CommentItemType.PAGING_ERROR }
        list.scrollToPosition(adapter()!!.itemCount - 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf(context.getString(R.string.network_error_message)),
            viewTexts(list.findViewHolderForAdapterPosition(adapter()!!.itemCount - 1)!!.itemView))

        // A comment posted meanwhile goes on top; the error row stays last, and its tap's page follows the loaded rows.
        server.faults.fail("/no-such-path/", 500)
        val bar = overlay()!!.getBinding().commentEditView
        bar.binding.inputText.setText("hello mika")
        bar.binding.clearIcon.performClick()
        waitFor("the comment was not posted") { comments().firstOrNull() == "hello mika" }
        list.scrollToPosition(adapter()!!.itemCount - 1)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(adapter()!!.itemCount - 1)!!.itemView.performClick()
        waitFor("the row's tap did not ask for the page again") { comments().size == 26 }
        assertEquals(listOf("hello mika") + (25 downTo 1).map { "comment $it" }, comments())
        assertEquals(26, adapter()!!.itemCount)
        controller.pause().stop().destroy()
    }

    /** A movie with 25 comments, two pages; the liver posts them, so their ids run older to newer as the stand-in's pages read them. */
    @Test
    fun aCommentRowsAvatarTapOpensItsWritersPage() {
        val liver = server.state.createUser("mika")
        val fan = server.state.createUser("fan")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        server.state.movieComments.add(JSONObject().put("id", 9000).put("movie_id", movie.id).put("user_id", fan.id)
            .put("comment", "so cute").put("reply_id", 0).put("created", System.currentTimeMillis() / 1000))
        val (controller, overlay) = openOverlay(movie)
        waitFor("the overlay did not list the movie's comments") {
            (overlay()?.getBinding()?.refresh?.recyclerView?.adapter as MovieCommentAdapter?)?.items.orEmpty().isNotEmpty()
        }
        val list = overlay()!!.getBinding().refresh.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as unnamed.MovieCommentItemHolder
        row.binding.executePendingBindings()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit

        // The row's listener (the adapter's NotificationParams) opens the writer's page.
        row.binding.avatarView.performClick()
        val opened = app.nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component?.className)
        controller.pause().stop().destroy()
    }

    private fun movieWithTwoPagesOfComments(): ServerState.Movie {
        val liver = server.state.createUser("mika")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject().put("access_token", server.state.newSession(liver)).put("user_id", liver.id))
        for (n in 1..25) post(context, "/v5/movie/${movie.secret}/comments", mapOf("comment" to "comment $n"))
        return movie
    }

    /** Opens [movie]'s page with its comment overlay, as a signed-in viewer; hands back the screen and the overlay. */
    private fun openOverlay(movie: ServerState.Movie): Pair<ActivityController<MoviePlayerActivity>, () -> MovieCommentFragment?> {
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())

        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)),
            MovieStatus.SINGLE, commentToOpen = true)
        val controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        return controller to { (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MovieCommentFragment>()?.firstOrNull() }
    }
}
