package tv.quasalia.android

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.ApiError
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.MovieGridView2
import unnamed.AuthTokenStore
import unnamed.MovieListFragment
import unnamed.MoviePickerMode

/**
 * The movie screens of this round against the server stand-in, each started the way the app builds
 * its intent: a movie's page (MovieActivity, from MovieActivity.requestMovie's intent) and the fanclub
 * movie picker (MoviePickerActivity, by its "key_mode" extra).
 */
@RunWith(RobolectricTestRunner::class)
class MovieScreens2Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signIn(name: String): ServerState.User {
        val user = server.state.createUser(name)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
        return user
    }

    /** What MovieActivity.requestMovie told its listener: the intent to open, or the failure. */
    private class Outcome : MovieActivity.PlaybackListener {
        var intent: Intent? = null
        var error: ApiError? = null
        var failed = false

        override fun onSuccess(from: FragmentActivity, intent: Intent) {
            this.intent = intent
        }

        override fun onFailure(error: ApiError?) {
            this.error = error
            failed = true
        }

        override fun onCanNotPlayMovie(movie: Movie) {
            failed = true
        }
    }

    private fun requestMovie(secret: String): Outcome {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val outcome = Outcome()
        MovieActivity.requestMovie(host, secret, outcome)
        waitFor("the movie request did not answer") { outcome.intent != null || outcome.failed }
        return outcome
    }

    @Test
    fun aRequestedMovieOpensItsPageWithTheMoviePlaying() {
        val me = signIn("mika")
        val movie = server.state.addMovie(me, "cat walk", 0)

        val intent = requestMovie(movie.secret).intent!!
        val activity = Robolectric.buildActivity(MovieActivity::class.java, intent).setup().also { opened += it }.get()

        assertEquals(context.getString(R.string.my_private), activity.title.toString())
        val page = activity.supportFragmentManager.findFragmentByTag("MovieFragment") as MoviePlayerFragment
        waitFor("the movie's page did not load it") { page.binding.movieTitle.text.toString() == "cat walk" }
        assertEquals("mika", page.binding.userName.text.toString())
    }

    @Test
    fun aMovieTheServerDoesNotHaveIsReportedAsAFailure() {
        signIn("mika")

        val outcome = requestMovie("mnosuchmovie")

        assertNull(outcome.intent)
        assertEquals(404, outcome.error!!.code)
    }

    @Test
    fun theMixtubePickerListsMyFavouritesAndATapPicksOne() {
        val viewer = signIn("viewer")
        val favourite = server.state.addMovie(server.state.createUser("liver"), "a favourite", 1)
        server.state.addMovie(viewer, "not a favourite", 1)
        viewer.favMovies.add(favourite.id)

        val intent = Intent(context, MoviePickerActivity::class.java).putExtra("key_mode", MoviePickerMode.FanclubMixtube)
        val activity = Robolectric.buildActivity(MoviePickerActivity::class.java, intent).setup().also { opened += it }.get()

        assertEquals(context.getString(R.string.fanclub_mixtube), activity.findViewById<ActionHeaderView>(R.id.header)!!.headerTitle)
        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as MovieListFragment
        val grid = list.requireView().findViewById<MovieGridView2>(R.id.movieGrid)!!
        waitFor("the favourites were not listed") { grid.dataSet.isNotEmpty() }
        assertEquals(listOf(favourite.secret), grid.dataSet.map { (it as Movie).secret })

        // A tap is the pick: it goes back to the publish screen's link as "movie".
        waitFor("no cell") {
            grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920); grid.findViewHolderForAdapterPosition(0) != null
        }
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(grid.findViewHolderForAdapterPosition(0)!!.itemView)!!.profileImageOrPresenter as android.view.View).performClick()
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
        assertEquals(favourite.secret, org.robolectric.Shadows.shadowOf(activity).resultIntent.getParcelableExtra<Movie>("movie")!!.secret)
    }
}
