package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import tv.quasalia.api.StandIns
import tv.quasalia.service.AppStorage
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.ActivityMoviePublishBinding
import unnamed.AuthTokenStore

/**
 * The movie publish screen against the server stand-in, started with the intents of its own
 * builders: a new movie from the editor published on a chosen channel, and an edit the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePublishTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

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

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun binding(activity: MoviePublishActivity) =
        androidx.databinding.DataBindingUtil.getBinding<ActivityMoviePublishBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** Opens the channel list and picks the channel at [index], as the user does. */
    private fun pickChannel(binding: ActivityMoviePublishBinding, index: Int) {
        assertNull(unseenControl(binding.tags))
        binding.tags.performClick()
        binding.channels.getChildAt(index).performClick()
    }

    /**
     * A new movie is published on the chosen channel, with the tag the tag screen hands back and the
     * movie the picker hands back as its link; the screen closes on the notice.
     */
    @Test
    fun aNewMovieIsPublishedOnTheChosenChannelAndTheScreenClosesOnTheNotice() {
        val user = signIn("Aoi")
        val earlier = server.state.addMovie(user, "Morning walk", 1)
        val id = 4242L
        AppStorage.getEncodedFile(id).writeBytes(ByteArray(2048) { it.toByte() })
        AppStorage.getThumbFile(id).writeBytes(ByteArray(16))
        val activity = Robolectric.buildActivity(MoviePublishActivity::class.java,
            MoviePublishActivity.buildPublishIntent(host(), id)).setup().also { opened += it }.get()
        waitFor("the channels did not load") { activity.publishModel.channelCount == 2 }
        val binding = binding(activity)

        binding.title.setText("Evening walk")
        pickChannel(binding, 1)

        // The tag screen's submitted tag comes back as the movie's tag.
        assertNull(unseenControl(binding.tagSearch))
        binding.tagSearch.performClick()
        val toTags = shadowOf(activity).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(TagSearchActivity::class.java, toTags.intent).setup().visible().also { opened += it }.get()
        // The search box is the action view of the screen's menu, on its action bar.
        shadowOf(Looper.getMainLooper()).idle()
        val actionBar = tags.window.decorView.findViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar)!!
        (actionBar.menu.findItem(2).actionView as androidx.appcompat.widget.SearchView).setQuery("walks", true)
        shadowOf(activity).receiveResult(toTags.intent, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)

        // The link: after its explanation, "my movies" opens the picker, whose picked movie comes back as the link.
        assertNull(unseenControl(binding.link))
        binding.link.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val toPicker = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MoviePickerActivity::class.java, toPicker.intent).setup().also { opened += it }.get()
        val grid = picker.findViewById<tv.quasalia.widget.MovieGridView2>(R.id.movieGrid)!!
        waitFor("the picker did not show the user's movie") {
            shadowOf(Looper.getMainLooper()).idle()
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
            grid.findViewHolderForAdapterPosition(0) != null
        }
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(grid.findViewHolderForAdapterPosition(0)!!.itemView)!!
            .profileImageOrPresenter as View).performClick()
        shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(earlier.secret, activity.publishModel.linkedMovie!!.secret)
        assertNull(unseenControl(binding.submit))
        binding.submit.performClick()

        waitFor("the publish did not reach the server") { server.state.moviesOf(user.id, false).any { it.id != earlier.id } }
        val movie = server.state.moviesOf(user.id, false).single { it.id != earlier.id }
        assertEquals("Evening walk", movie.title)
        assertEquals(setOf("walks"), movie.tags)
        assertTrue(server.state.channelMovies[2L]!!.contains(movie.id))
        assertEquals(listOf(movie.id), server.state.movieLinks[earlier.id])
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.movie_publish_reserved), dialogMessage(notice))
        notice.findViewById<Button>(android.R.id.button1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anEditTheServerRefusesShowsTheForbiddenMessageAndKeepsTheMovie() {
        val user = signIn("Ren")
        val movie = server.state.addMovie(user, "Old memo", 0)
        val appMovie = Movie.fromJson(server.state.movieJson(movie, user))
        val activity = Robolectric.buildActivity(MoviePublishActivity::class.java,
            MoviePublishActivity.buildEditIntent(host(), appMovie)).setup().also { opened += it }.get()
        waitFor("the movie did not load") { activity.publishModel.channelSelectable }
        val binding = binding(activity)
        waitFor("the memo is not shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            binding.title.text.toString() == "Old memo"
        }

        binding.title.setText("New memo")
        pickChannel(binding, 0)
        server.state.suspend(user.id, "suspended")
        binding.submit.performClick()

        waitFor("no refusal shown") { ShadowToast.showedToast(context.getString(R.string.failed_movie_publish_forbidden)) }
        assertFalse(activity.isFinishing)
        assertEquals("Old memo", movie.title)
    }
}
