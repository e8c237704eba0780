package tv.quasalia.viewmodel.fullscreenmovie

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.media.fullscreenmovie.ServerMediaObject
import tv.quasalia.testing.signUp
import unnamed.MovieVisibility

/** Editing a posted movie loads its current setting from the server (UiEventCollector kind 23). */
@RunWith(RobolectricTestRunner::class)
class ServerMediaSettingLoadTest {
    @Test
    fun thePostedMovieSettingFillsTheEditScreen() {
        val context = RuntimeEnvironment.getApplication()
        val server = StandIns.start(context)
        try {
            val userId = signUp(context, "google-token-movie-setting")
            val movie = server.state.addMovie(server.state.user(userId), "Night walk", 9)
            val viewModel = ServerMediaViewModel(RenewMoviePublishViewModel.Mode.Edit, ServerMediaObject(movie.secret))
            runBlocking { viewModel.awaitUploadReset(context) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Night walk", viewModel.description.value)
            assertEquals(MovieVisibility.FANCLUB, viewModel.visibility.value)
            assertEquals(false, viewModel.descriptionFlag.value)
        } finally {
            server.stop()
        }
    }
}
