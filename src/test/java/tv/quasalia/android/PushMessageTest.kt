package tv.quasalia.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cookpad.puree.Puree
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.ForegroundFCMService
import tv.quasalia.service.data.User
import tv.quasalia.service.log.ViewLiveLog
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/**
 * Push messages as Firebase hands them to the app's messaging service (a MESSAGING_EVENT intent
 * whose extras are the payload): a live push shows a notification that opens the live, unless the
 * live is the user's own (the live opened from it logs its entry as a push's); a tap on a notice's notification routes
 * its own push's link; a new token goes to the server for a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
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

    private fun push(vararg data: Pair<String, String>): ForegroundFCMService {
        val service = Robolectric.buildService(ForegroundFCMService::class.java).create().get()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        service.handleIntent(intent)
        return service
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun livePushShowsANotificationThatOpensTheLiveButNotForTheUsersOwnLive() {
        val me = signUp(context, "google-token-push")
        push("kind" to "live", "id" to "4242", "gcm.n.e" to "1", "gcm.n.title" to "Aoi is live", "gcm.n.body" to "Come and watch")
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        assertEquals("Aoi is live", shadowOf(notification).contentTitle.toString())
        assertEquals("Come and watch", shadowOf(notification).contentText.toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LiveActivitySub::class.java.name, opened.component!!.className)
        assertEquals(4242L, opened.getParcelableExtra("user", User::class.java)!!.id)
        assertEquals(SettingActivity::class.java.name, shadowOf(notification.actions[0].actionIntent).savedIntent.component!!.className)

        push("kind" to "live", "id" to me.toString(), "gcm.n.e" to "1", "gcm.n.title" to "You are live")
        assertEquals(1, notifications.size)

        // The live opened from a push logs its entry as one from a push.
        val streamer = server.state.createUser("Ren")
        server.state.startLive(streamer, "Talk")
        push("kind" to "live", "id" to streamer.id.toString(), "gcm.n.e" to "1", "gcm.n.title" to "Ren is live")
        val tap = shadowOf(context.getSystemService(NotificationManager::class.java)!!.activeNotifications.maxBy { it.id }.notification.contentIntent).savedIntent
        val logged = Puree.getLogs().count { it is ViewLiveLog }
        val viewer = Robolectric.buildActivity(LiveActivitySub::class.java, tap).setup()
        waitFor("the entry was not logged") { Puree.getLogs().count { it is ViewLiveLog } > logged }
        val log = Puree.getLogs().last { it is ViewLiveLog }
        // EventContext is a value class: the log's field holds its key.
        assertEquals("push", ViewLiveLog::class.java.getDeclaredField("context").apply { isAccessible = true }.get(log))
        viewer.pause().stop().destroy()
    }

    @Test
    fun aPushLinkIsRoutedWhenItsNotificationIsTapped() {
        val me = signUp(context, "google-token-push-link")
        push("kind" to "notice", "url" to "exampleapp://notifications", "gcm.n.e" to "1", "gcm.n.title" to "You have new notices")
        push("kind" to "notice", "url" to "exampleapp://u/$me", "gcm.n.e" to "1", "gcm.n.title" to "A notice")
        // Each notification still shown opens its own push's link.
        val links = mapOf("You have new notices" to "exampleapp://notifications", "A notice" to "exampleapp://u/$me")
        val shown = notifications.associate { shadowOf(it).contentTitle.toString() to shadowOf(it.contentIntent).savedIntent }
        assertEquals(links.filterKeys { it in shown }, shown.mapValues { it.value.getStringExtra("url") })
        val tap = shown.getValue("A notice")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, tap).setup().get()
        waitFor("the link was not routed") { shadowOf(routing).peekNextStartedActivity() != null }
        // The link's screen opens by way of the hub, as a link opened from outside the app does.
        val toHub = shadowOf(routing).nextStartedActivity
        assertEquals(EntranceActivity::class.java.name, toHub.component!!.className)
        assertEquals("exampleapp://u/$me", toHub.dataString)

        // A fanclub message's push carries the fanclub's link, which the router takes too.
        push("kind" to "fanclub", "fanclub_id" to "77", "fanclub_message_id" to "5", "gcm.n.e" to "1", "gcm.n.title" to "Fanclub")
        val fcTap = shadowOf(notifications.last().contentIntent).savedIntent
        val fcRouting = Robolectric.buildActivity(RoutingActivity::class.java, fcTap).setup().get()
        waitFor("the fanclub link was not routed") { shadowOf(fcRouting).peekNextStartedActivity() != null }
        assertEquals(Fanclub.makeUrl(77), shadowOf(fcRouting).nextStartedActivity.dataString)
    }

    @Test
    fun newTokenGoesToTheServerForALoggedInUser() {
        val me = signUp(context, "google-token-push-token")
        Robolectric.buildService(ForegroundFCMService::class.java).create().get().onNewToken("fcm-token-1")
        waitFor("the token reaches the server") { server.state.user(me).deviceToken == "fcm-token-1" }
        // Firebase hands a new token to the service as a NEW_TOKEN intent.
        Robolectric.buildService(ForegroundFCMService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        waitFor("the new token reaches the server") { server.state.user(me).deviceToken == "fcm-token-2" }
    }
}
