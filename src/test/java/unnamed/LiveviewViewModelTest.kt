package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.Liveview
import tv.quasalia.util.ServerClock

/**
 * The liveview screen's state (LiveviewViewModel.getPlaybackState, read by LiveviewLivesActivity):
 * before the window it prepares, from its start (included) to its end (excluded) it plays, then it
 * has ended; lives on the list play whatever the clock says.
 */
@RunWith(RobolectricTestRunner::class)
class LiveviewViewModelTest {
    @After
    fun tearDown() {
        ServerClock.cLastServerTime = -1
        ServerClock.cLastDeviceTime = -1
    }

    @Test
    fun playbackFollowsTheLiveviewsWindow() {
        val viewModel = LiveviewViewModel()
        viewModel.liveview = Liveview(1L, "Night view", 1_000L, 2_000L)
        fun at(seconds: Long): PlaybackState {
            ServerClock.setTime(seconds)
            return viewModel.getPlaybackState()
        }
        assertEquals(PlaybackState.PREPARE, at(999L))
        assertEquals(PlaybackState.PLAYING, at(1_000L))
        assertEquals(PlaybackState.PLAYING, at(1_999L))
        assertEquals(PlaybackState.END, at(2_000L))
        viewModel.lives = listOf(Any())
        assertEquals(PlaybackState.PLAYING, at(5_000L))
    }
}
