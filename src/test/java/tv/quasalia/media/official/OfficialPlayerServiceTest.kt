package tv.quasalia.media.official

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import tv.quasalia.testing.releaseFrameReleaseChoreographer
import tv.quasalia.testing.waitFor

/** The official player's session offers its forward/back buttons to a connecting controller and carries them out. */
@RunWith(RobolectricTestRunner::class)
class OfficialPlayerServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /** Destroyed after the test: media3 keeps each session's id in a static map (ids must be unique). */
    private var service: ServiceController<OfficialPlayerService>? = null

    @After fun tearDown() {
        service?.destroy()
        releaseFrameReleaseChoreographer()
    }

    @Test
    fun customButtonsSeekTheSessionsPlayer() {
        val serviceIntent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(context, OfficialPlayerService::class.java)
        service = Robolectric.buildService(OfficialPlayerService::class.java, serviceIntent).create()
        val service = this.service!!.get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(context, OfficialPlayerService::class.java), service.onBind(serviceIntent))
        val future = MediaController.Builder(context, SessionToken(context, ComponentName(context, OfficialPlayerService::class.java))).buildAsync()
        waitFor("no connected controller") { future.isDone }
        val controller = future.get()

        val forward = OfficialPlayerService.CustomButton.FORWARD.button.sessionCommand!!
        val back = OfficialPlayerService.CustomButton.BACK.button.sessionCommand!!
        assertTrue(controller.isSessionCommandAvailable(forward))
        assertTrue(controller.isSessionCommandAvailable(back))

        // A seekable item 60 s long on the session's player, at 20 s.
        val session = service.sessions.single()
        val player = FixedItemPlayer()
        val exoPlayer = session.player
        session.player = player
        waitFor("no item at the controller") { controller.currentMediaItem != null }

        val forwarded = controller.sendCustomCommand(forward, Bundle.EMPTY)
        waitFor("no answer") { forwarded.isDone }
        assertEquals(SessionResult.RESULT_SUCCESS, forwarded.get().resultCode)
        assertEquals(20_000L + session.player.seekForwardIncrement, player.position)

        val backed = controller.sendCustomCommand(back, Bundle.EMPTY)
        waitFor("no answer") { backed.isDone }
        assertEquals(SessionResult.RESULT_SUCCESS, backed.get().resultCode)
        assertEquals(20_000L + session.player.seekForwardIncrement - session.player.seekBackIncrement, player.position)
        controller.release()
        session.player = exoPlayer
    }

    /** One 60-second item whose position only seeks change (starts at 20 s). */
    private class FixedItemPlayer : SimpleBasePlayer(android.os.Looper.getMainLooper()) {
        var position = 20_000L

        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("item").setMediaItem(MediaItem.fromUri("https://example.invalid/a.m3u8"))
                .setDurationUs(60_000_000L).setIsSeekable(true).build()))
            .setPlaybackState(Player.STATE_READY)
            .setContentPositionMs(position)
            .build()

        override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): com.google.common.util.concurrent.ListenableFuture<*> {
            position = positionMs
            return com.google.common.util.concurrent.Futures.immediateVoidFuture()
        }
    }
}
