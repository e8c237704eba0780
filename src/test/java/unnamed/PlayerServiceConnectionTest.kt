package unnamed

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.quasalia.media.player.IIvsPlayerService
import tv.quasalia.media.player.IvsPlayerService

/**
 * The live viewer's IVS connection: once bound, the controller's handler, pending stream and launch
 * info (the intent that reopens the live) go onto the service; unbinding clears the service.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerServiceConnectionTest {
    @Test
    fun boundServiceGetsThePendingStreamAndLaunchInfo() {
        val liveIntent = Intent("live").putExtra("user", "host")
        val activity = Robolectric.buildActivity(tv.quasalia.android.LiveActivitySub::class.java, liveIntent).get()
        val service = Robolectric.buildService(IvsPlayerService::class.java).get()
        val calls = mutableListOf<Any?>()
        val binder = object : Binder(), IIvsPlayerService {
            override fun releasePlayer() {}
            override fun setLaunchInfo(info: Pair<*, *>) { calls.add(info) }
            override fun setMessageHandler(handler: Handler) { calls.add(handler) }
            override fun setStream(uri: Uri) { calls.add(uri) }
            override fun setSurface(surface: Surface?) { calls.add(surface) }
            override fun retrieveService(): IvsPlayerService = service
            override fun pauseStream() {}
        }
        val controller: LivePlayerController = activity
        val handler = controller.messageHandler
        val stream = Uri.parse("https://example.invalid/live.m3u8")
        controller.streamRequested = true
        controller.streamUri = stream
        val connection = PlayerServiceConnection(controller)

        connection.onServiceConnected(ComponentName(activity, IvsPlayerService::class.java), binder)

        assertSame(binder, controller.playerService)
        assertEquals(3, calls.size)
        assertSame(handler, calls[0])
        assertEquals(stream, calls[1])
        val reopen = (calls[2] as Pair<*, *>).first as Intent
        assertEquals("live", reopen.action)
        assertEquals("host", reopen.getStringExtra("user"))

        connection.onServiceDisconnected(ComponentName(activity, IvsPlayerService::class.java))
        assertNull(controller.playerService)
    }
}
