package tv.quasalia.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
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
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.RoutingActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import unnamed.AuthTokenStore

/** Which push payloads show a notification, and what its tap opens (the branches PushMessageTest's jobs don't take). */
@RunWith(RobolectricTestRunner::class)
class ForegroundFCMServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        signUp(context, "google-token-fcm-branches")
    }

    @After fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(ForegroundFCMService::class.java).create().get().handleIntent(intent)
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private fun newest() = context.getSystemService(NotificationManager::class.java)!!.activeNotifications.maxBy { it.id }.notification
    private fun lastTap() = shadowOf(newest().contentIntent).savedIntent

    @Test
    fun payloadsThatShowAndWhatTheyOpen() {
        // A live push's url wins over its id.
        push("kind" to "live", "id" to "4242", "url" to "exampleapp://l/1", "gcm.n.e" to "1", "gcm.n.title" to "t1")
        assertEquals(1, notifications.size)
        assertEquals(RoutingActivity::class.java.name, lastTap().component!!.className)
        assertEquals("PUSH", lastTap().action)
        assertEquals("exampleapp://l/1", lastTap().getStringExtra("url"))
        // A live push with neither url nor id, a fanclub push without its ids, and another kind with no url,
        // title or body show nothing.
        push("kind" to "live", "gcm.n.e" to "1", "gcm.n.title" to "t2")
        push("kind" to "fanclub", "fanclub_id" to "x", "fanclub_message_id" to "5", "gcm.n.e" to "1", "gcm.n.title" to "t3")
        push("kind" to "notice")
        assertEquals(1, notifications.size)
        // Another kind with a title but no url opens the entrance (shown in the earlier one's place); the title falls
        // back when the payload has none.
        // (Repro drops a payload whose data it has seen: "n" tells this one apart.)
        push("kind" to "notice", "n" to "2", "gcm.n.e" to "1", "gcm.n.body" to "b")
        assertEquals(1, notifications.size)
        assertEquals(EntranceActivity::class.java.name, lastTap().component!!.className)
        assertEquals("MixChannel", shadowOf(newest()).contentTitle.toString())
        assertEquals("b", shadowOf(newest()).contentText.toString())
    }
}
