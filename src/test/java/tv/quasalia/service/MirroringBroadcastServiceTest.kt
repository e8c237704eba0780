package tv.quasalia.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.android.RoutingActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.NotificationChannels

/**
 * The mirroring service's comment notification: its tap goes through the router and the hub to the
 * mirroring screen, and the service (with its overlay) ends cleanly. The app's native media library
 * is not packaged for this host: its recorder package is instrumented.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder"])
class MirroringBroadcastServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aCommentNotificationOpensTheMirroringScreenAndTheServiceEnds() {
        signUp(context, "google-token-mirroring-service")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        // A push shown before the comment stays: the two number their notifications apart.
        Robolectric.buildService(ForegroundFCMService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("kind", "notice").putExtra("url", "exampleapp://home").putExtra("n", "mirroring-service"))
        val service = Robolectric.buildService(MirroringBroadcastService::class.java).create()
        service.get().showNotification("Ren", "Nice play", null)
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, shown.size)
        val notification = shown.single { it.channelId == NotificationChannels.MirroringBroadcastComment.ID }
        assertNotNull(notification.smallIcon)

        val routing = Robolectric.buildActivity(RoutingActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        waitFor("the link was not routed") { shadowOf(routing.get()).peekNextStartedActivity() != null }
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        waitFor("the hub did not open the link") { shadowOf(hub.get()).peekNextStartedActivity() != null }
        assertEquals(MirroringBroadcastActivity::class.java.name, shadowOf(hub.get()).nextStartedActivity.component!!.className)
        hub.pause().stop().destroy()
        routing.destroy()

        service.destroy()
    }
}
