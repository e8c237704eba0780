package tv.quasalia.media.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live player service: its foreground notification's Stop action reaches the bound clients, then the service stops. */
@RunWith(RobolectricTestRunner::class)
class HlsExoPlayerServiceTest {
    @Test
    fun finishActionIsHandedToClientsAndStopsTheService() {
        val controller = Robolectric.buildService(HlsExoPlayerService::class.java).create()
        val service = controller.get()
        val received = mutableListOf<Int>()
        service.registerClient(Messenger(Handler(Looper.getMainLooper()) { message: Message -> received.add(message.what); true }))
        service.startForeground(NotificationCompat.Builder(service, "default"), null)

        // The notification's Stop action starts the service with the intent it holds.
        val stop = shadowOf(shadowOf(service).lastForegroundNotification.actions.single().actionIntent).savedIntent
        service.onStartCommand(stop, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(HlsExoPlayerService.MessageBehavior.FinishRequested.what), received)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
    }
}
