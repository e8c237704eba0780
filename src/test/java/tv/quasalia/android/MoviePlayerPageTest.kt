package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import tv.quasalia.util.dp
import unnamed.AuthTokenStore
import unnamed.LiveProfileDialog
import unnamed.MovieStatus

/**
 * The movie page against the server stand-in: opening a movie loads it by its secret, shows its
 * title and user (MovieActionHandler), its share button opens the share sheet with the movie's link,
 * and its option button the user's profile sheet (LiveProfileDialog).
 */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerPageTest {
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

    @Test
    fun openedMovieShowsItsTitleAndUserAndShares() {
        val (activity, page, movie) = openMovie()
        assertEquals("cat walk", page.binding.movieTitle.text.toString())
        assertEquals("mika", page.binding.userName.text.toString())

        page.binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://video-share.example/m/${movie.secret}"))
    }

    /** The option button opens the movie's user's profile sheet; its follow button follows them on the server. */
    @Test
    fun optionButtonOpensTheUsersSheetWhichFollows() {
        val (_, page, movie) = openMovie()
        page.binding.optionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("LiveProfileDialog") as LiveProfileDialog
        val binding = sheet.binding!!

        fun nodes(view: View) = findComposeRoot(view)?.let { root ->
            root.measureAndLayoutForTest()
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).toList()
        }.orEmpty()
        fun tagged(view: View, tag: String) = nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun text(view: View, tag: String) = tagged(view, tag)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: tagged(view, tag)?.let { node -> nodes(view).filter { it.parent?.id == node.id }.firstNotNullOfOrNull { child -> child.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } } }
        waitFor("the sheet shows no name") { text(binding.profileComposeView, "live_profile_name") == "mika" }
        waitFor("no follow button") { text(binding.extraComposeView, "live_profile_relation") == "Follow" }

        tagged(binding.extraComposeView, "live_profile_relation")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val viewer = server.state.user(AuthTokenStore.current!!.userId)
        waitFor("the server holds no follow") { viewer.follows.contains(movie.userId) }
        waitFor("the sheet does not show the follow") { text(binding.extraComposeView, "live_profile_relation") == "Following" }
    }

    /**
     * Once the movie shows, its seek controller has the bottom margin and touch strip MovieActionHandler
     * sets (a single movie: 0 + 8 dp, 48 dp): an active controller claims a sideways drag that starts
     * in the strip at its bottom, and none that starts above it.
     */
    @Test
    fun seekControllerClaimsDragsInItsBottomStrip() {
        val (_, page, _) = openMovie()
        val controller = page.binding.seekController
        assertEquals(8, controller.marginBottom)
        assertEquals(48.dp, controller.touchAreaHeight)

        controller.layout(0, 0, 1000, 1000)
        controller.setIsActive(true)
        fun claims(y: Float): Boolean {
            val time = SystemClock.uptimeMillis()
            controller.onInterceptTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, y, 0))
            return controller.onInterceptTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 300f, y, 0))
        }
        assertTrue(claims(1000f - 48.dp - 8.dp + 5))
        assertFalse(claims(1000f - 48.dp - 8.dp - 5))
    }

    /** Opens the movie "cat walk" of "mika" for a signed-in viewer and waits until the page has loaded it. */
    private fun openMovie(): Triple<MoviePlayerActivity, MoviePlayerFragment, ServerState.Movie> {
        val liver = server.state.createUser("mika")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)), MovieStatus.SINGLE)
        val activity = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup().get()

        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        return Triple(activity, page()!!, movie)
    }
}
