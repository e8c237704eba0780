package tv.quasalia.android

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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** A notice whose link the app routes opens the routed screen (through NotificationRoutingListener). */
@RunWith(RobolectricTestRunner::class)
class NoticeRoutingTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aNoticeWithAnAppLinkOpensTheRoutedScreen() {
        val json = server.state.oauth("google", "viewer-token")
        val fan = server.state.createUser("Aoi")
        server.state.notify(json.getLong("user_id"), "video", 0, "Aoi is live", "https://streaming.example/u/${fan.id}", fan.id, 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val intent = Intent(context, NotificationDetailActivity::class.java).putExtra("notification_type", R.string.notification_tab_video)
        val controller = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.binding.list
        waitFor("the notices were not listed") { !list.isDataEmpty() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor("the notice's link was not routed") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        controller.destroy()
    }
}
