package tv.quasalia.android

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Parcelable
import android.view.View
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.testing.post
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.unseenControl
import tv.quasalia.util.HeadsetMonitoringService
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel
import unnamed.MovieStatus
import unnamed.RenewMoviePublishBinding

/**
 * The movie edit screen (RenewMoviePublishActivity in Edit mode), opened from the user's own movie on
 * the player as the player's edit action opens it: a changed title is saved at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RenewMoviePublishTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The intent the player's edit action (MovieEditClickListener kind 1) opens the screen with. */
    private fun editIntent(secret: String) = Intent(context, RenewMoviePublishActivity::class.java)
        .putExtra("movieFileDesc", secret)
        .putExtra("mode", RenewMoviePublishViewModel.Mode.Edit as Parcelable)
        .putExtra("movieDuration", 0L)

    @Test
    fun editedTitleIsSavedAndThePlayerGetsTheResult() {
        val server = StandIns.start(context)
        signUp(context, "renew-token")
        val movie = post(context, "/v5/movies/upload", mapOf("title" to "Old title", "file_size" to "1"))
        val secret = movie.getString("secret")

        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val player = Robolectric.buildActivity(
            MoviePlayerActivity::class.java,
            MoviePlayerActivity.createIntent(context, Movie.fromJson(movie), MovieStatus.SINGLE, isOwnPublished = true)
        ).setup().get()
        fun page(): MoviePlayerFragment? = (player.supportFragmentManager.findFragmentById(player.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        val editButton = page()!!.binding.editButton
        assertEquals(View.VISIBLE, editButton.visibility)
        editButton.performClick()
        val started = shadowOf(player).nextStartedActivityForResult
        assertEquals(RenewMoviePublishViewModel.Mode.Edit, started.intent.getParcelableExtra<RenewMoviePublishViewModel.Mode>("mode"))
        val controller = Robolectric.buildActivity(RenewMoviePublishActivity::class.java, started.intent).setup()
        val screen = controller.get()
        waitFor("the movie's title is not loaded") { screen.binding.titleEditText.text.toString() == "Old title" }

        screen.binding.titleEditText.setText("New title")
        assertNull(unseenControl((screen.binding as RenewMoviePublishBinding).completeButton))
        (screen.binding as RenewMoviePublishBinding).completeButton.performClick()
        waitFor("the edit screen did not finish") { screen.isFinishing }

        assertEquals("New title", server.state.movieBySecret(secret).title)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(player).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(player.isFinishing)
        controller.destroy()
    }

    /**
     * The edit screen's delete (the delete confirm's OK: DeleteMovieListener kind 1, as the first commit's
     * RenewMoviePublishHandler kind 8 gives it to the confirm, which nothing in the build shows): the movie goes at
     * the stand-in, the screen ends answering keyMovieDeleted, and the player passes that answer on to its opener.
     */
    @Test
    fun theDeleteConfirmDeletesTheMovieAndThePlayerPassesItOn() {
        val server = StandIns.start(context)
        signUp(context, "renew-delete-token")
        val movie = post(context, "/v5/movies/upload", mapOf("title" to "Doomed", "file_size" to "1"))
        val secret = movie.getString("secret")

        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val playerController = Robolectric.buildActivity(
            MoviePlayerActivity::class.java,
            MoviePlayerActivity.createIntent(context, Movie.fromJson(movie), MovieStatus.SINGLE, isOwnPublished = true)
        ).setup()
        val player = playerController.get()
        fun page(): MoviePlayerFragment? = (player.supportFragmentManager.findFragmentById(player.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        page()!!.binding.editButton.performClick()
        val started = shadowOf(player).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(RenewMoviePublishActivity::class.java, started.intent).setup()
        val screen = controller.get()
        val viewModel = screen.binding.renewMoviePublishManager!!
        waitFor("the movie's title is not loaded") { screen.binding.titleEditText.text.toString() == "Doomed" }

        unnamed.DeleteMovieListener(viewModel, screen, 1).onClick(null, android.content.DialogInterface.BUTTON_POSITIVE)
        waitFor("the edit screen did not finish") { screen.isFinishing }
        assertFalse(server.state.movies.values.any { it.secret == secret })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("keyMovieDeleted", false))
        shadowOf(player).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(player.isFinishing)
        assertTrue(shadowOf(player).resultIntent.getBooleanExtra("keyMovieDeleted", false))
        controller.destroy()
        playerController.destroy()
    }

    @Test
    fun aDraftInAnEndedEventIsRefusedWithTheServersMessage() {
        val server = StandIns.start(context)
        signUp(context, "renew-draft-token")
        val secret = post(context, "/v5/movies/upload", mapOf("title" to "Draft", "file_size" to "1")).getString("secret")
        val draft = server.state.movieBySecret(secret)
        draft.published = false
        draft.eventId = server.state.addEvent("Spring cup", -60).id

        val controller = Robolectric.buildActivity(RenewMoviePublishActivity::class.java, editIntent(secret)).setup()
        val screen = controller.get()
        waitFor("the draft's event is not chosen") { screen.binding.renewMoviePublishManager!!.eventSource.value != null }

        screen.binding.titleEditText.setText("Draft 2")
        assertNull(unseenControl(screen.binding.confirmButton))
        screen.binding.confirmButton.performClick()
        waitFor("no refusal shown") { ShadowToast.showedToast("the event has ended") }
        assertEquals("the event has ended", ShadowToast.getTextOfLatestToast())

        assertEquals("Draft", draft.title)
        assertFalse(screen.isFinishing)
        controller.destroy()
    }
}
