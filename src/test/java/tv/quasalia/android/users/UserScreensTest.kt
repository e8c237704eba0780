package tv.quasalia.android.users

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.cookpad.puree.Puree
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import tv.quasalia.testing.unseenControl
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.createIntent
import tv.quasalia.android.SignupFinishActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.android.UserFavActivity
import tv.quasalia.android.UserMoviesActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.service.log.SignupLog
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.ActivitySignupFinishBinding
import unnamed.MovieListFragment2
import unnamed.MovieListBinding
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * The user screens against the server stand-in: the sign-up's finish step, a user's movies, a user's
 * level details, the users who faved a movie.
 */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        QuasaliaPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signIn(name: String) {
        val viewer = server.state.createUser(name)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
    }

    @Test
    fun signupFinishLogsTheSignupOnceAndItsButtonEndsTheFlow() {
        QuasaliaPreferences.get(context).signupStep = 2
        val before = Puree.getLogs().count { it is SignupLog }
        val first = Robolectric.buildActivity(SignupFinishActivity::class.java, SignupFinishActivity.createIntent(context)).setup().also { screens += it }
        assertEquals(before + 1, Puree.getLogs().count { it is SignupLog })
        assertEquals(3, QuasaliaPreferences.get(context).signupStep)

        // Shown again (recreated) at step 3: no second log.
        Robolectric.buildActivity(SignupFinishActivity::class.java, SignupFinishActivity.createIntent(context)).setup().also { screens += it }
        assertEquals(before + 1, Puree.getLogs().count { it is SignupLog })

        val activity = first.get()
        val binding = androidx.databinding.DataBindingUtil.getBinding<ActivitySignupFinishBinding>(
            activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
        binding.finishButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(0, QuasaliaPreferences.get(context).signupStep)
    }

    @Test
    fun userMoviesListsTheUsersPublishedMoviesAndATapOpensThePlayer() {
        val mika = server.state.createUser("mika")
        val first = server.state.addMovie(mika, "first walk", 0)
        val second = server.state.addMovie(mika, "second walk", 0)
        server.state.addMovie(mika, "draft", 0).published = false
        server.state.addMovie(server.state.createUser("bob"), "bob's run", 0)
        // The page repeats its first movie; the list shows it once.
        server.state.userMoviesRepeatFirst = true
        signIn("viewer")

        // As the user page's movie list title starts it (ClickDispatcher3 kind 2).
        val intent = Intent(context, UserMoviesActivity::class.java).putExtra("id", mika.id).putExtra("name", "mika")
        val activity = Robolectric.buildActivity(UserMoviesActivity::class.java, intent).setup().also { screens += it }.get()
        val header = activity.findViewById<tv.quasalia.android.common.ActionHeaderView>(tv.quasalia.android.R.id.action_header_view)!!
        assertEquals("Movies", header.headerTitle)
        assertEquals("mika's movies", header.subTitle)

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MovieListFragment2>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<MovieListBinding>(fragment.requireView())!!
        val grid = binding.movieGrid
        waitFor("the user's movies did not load") { grid.dataSet.isNotEmpty() }
        assertEquals(listOf(second.id, first.id), grid.dataSet.map { (it as Movie).id })

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val cellBinding = androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(cell)!!
        cellBinding.executePendingBindings()
        (cellBinding.profileImageOrPresenter as android.view.View).performClick()
        waitFor("the player did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, player.component!!.className)
        assertEquals(second.id, player.getParcelableExtra<Movie>("movie")!!.id)
    }

    @Test
    fun levelDetailShowsTheUsersLevel() {
        val mika = server.state.createUser("mika")
        mika.level = 7
        // As the old my page starts it, with the user its page loaded.
        val user = User(server.state.userJson(mika, null))

        val activity = Robolectric.buildActivity(LevelDetailActivity::class.java, LevelDetailActivity.createIntent(context, user)).setup().also { screens += it }.get()
        assertEquals("Level details", activity.findViewById<tv.quasalia.android.common.ActionHeaderView>(tv.quasalia.android.R.id.view_header)!!.headerTitle)
        assertEquals("mika", activity.findViewById<android.widget.TextView>(tv.quasalia.android.R.id.name_text_view)!!.text.toString())
        assertEquals("LV 7", activity.findViewById<android.widget.TextView>(tv.quasalia.android.R.id.level_view)!!.text.toString())
        // Its button's how-to: WebViewDialogTest.
    }

    @Test
    fun userFavListsWhoFavedTheMovieAndOpensOne() {
        val liver = server.state.createUser("liver")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        val mika = server.state.createUser("mika")
        val bob = server.state.createUser("bob")
        mika.favMovies.add(movie.id)
        bob.favMovies.add(movie.id)
        server.state.createUser("nofan")
        signIn("viewer")

        val intent = UserFavActivity.newIntent(context, Movie.fromJson(server.state.movieJson(movie, null)))
        val activity = Robolectric.buildActivity(UserFavActivity::class.java, intent).setup().also { screens += it }.get()
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .let { androidx.databinding.DataBindingUtil.getBinding<tv.quasalia.android.databinding.ActivityUserFavBinding>(it)!! }.userList
        waitFor("the favers did not load") { list.dataSet.size == 2 && !list.loadingInFlight }
        assertEquals(listOf("bob", "mika"), list.dataSet.map { (it as User).name })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = androidx.databinding.DataBindingUtil.getBinding<unnamed.UserCardBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        row.executePendingBindings()
        assertEquals("bob", row.labelView.text.toString())
        assertNull(unseenControl(row.clickableRow))
        row.clickableRow.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(bob.id, UserActivity.getUserId(opened))
    }
}
