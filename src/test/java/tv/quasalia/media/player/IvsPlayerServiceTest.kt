package tv.quasalia.media.player

import android.content.Intent
import android.os.Looper
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live player service: player events reach the bound client's IvsMessageHandler as its listener calls.
 * The IVS player itself needs its native library, which the JVM host lacks, so the player is never created here.
 */
@RunWith(RobolectricTestRunner::class)
class IvsPlayerServiceTest {
    @Test
    fun playerEventsReachTheClientThroughTheMessageHandler() {
        val service = Robolectric.buildService(IvsPlayerService::class.java).get()
        val received = mutableListOf<String>()
        val client = object : IvsPlayerService.IvsMessageHandler.Listener {
            override fun onStateChanged(state: Player.State) { received.add("state $state") }
            override fun onVideoSizeChanged(width: Int, height: Int) { received.add("size ${width}x$height") }
            override fun onError(exception: PlayerException) { received.add("error") }
            override fun onRequestFinish() { received.add("finish") }
        }
        (service.onBind(Intent()) as IIvsPlayerService).setMessageHandler(IvsPlayerService.IvsMessageHandler(client))

        service.listener.onStateChanged(Player.State.BUFFERING)
        service.listener.onVideoSizeChanged(1280, 720)
        service.listener.onRebuffering()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("state BUFFERING", "size 1280x720"), received)
    }
}
