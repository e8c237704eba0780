package tv.quasalia.android

import android.app.ProgressDialog
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Notification
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** The notices link opens the notices list with the server's notice; a tap opens the notice's link. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun noticesLinkListsTheNoticeAndATapOpensItsLink() {
        val json = server.state.oauth("google", "viewer-token")
        val fan = server.state.createUser("Aoi")
        server.state.notify(json.getLong("user_id"), "video", Notification.KIND_ITEM_RECEIVE, "", "https://example.com/news", fan.id, 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val intent = route("exampleapp://notifications")
        assertEquals(NotificationActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.binding.videoList
        waitFrames("the notifications were not listed") { !list.isDataEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.dataSize)
        assertTrue(activity.binding.firstTab.isShown && !activity.binding.secondTab.isShown)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val message = row.findViewById<TextView>(R.id.notification_message)!!.text.toString()
        assertTrue(message, message.contains("Aoi"))

        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://example.com/news", opened.getStringExtra("url"))
        controller.destroy()
    }

    /** The list colours a notice's text from its start over the sender's name; a birthday notice (kind 14) starts with it too. */
    @Test
    fun aBirthdayNoticeHighlightsTheSendersName() {
        val controller = openOneNoticeFromAoi(14, "")
        val list = controller.get().binding.videoList
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.notification_message)!!.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(text.toString(), "Aoi", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        controller.destroy()
    }

    /** A movie link is routed behind the notices' spinner; the movie route starts the player itself and never answers. */
    @Test
    fun aNoticesMovieLinkOpensThePlayerAndTheNoticesComeBackWithoutASpinner() {
        val controller = openOneNoticeFromAoi(Notification.KIND_ITEM_RECEIVE, "https://streaming.example/m/abc")
        controller.get().binding.videoList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, opened.component?.className)

        // The player covers the notices; back from it, they show with no spinner over them.
        controller.pause().stop().restart().start().resume()
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().none { it.isShowing })
        controller.pause().stop().destroy()
    }

    /** Signs a viewer in whom Aoi sent one notice of [kind] linking [link], and opens the notices, laid out. */
    private fun openOneNoticeFromAoi(kind: Int, link: String): ActivityController<NotificationActivity> {
        val json = server.state.oauth("google", "viewer-token")
        val fan = server.state.createUser("Aoi")
        server.state.notify(json.getLong("user_id"), "video", kind, "", link, fan.id, 0)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val controller = Robolectric.buildActivity(NotificationActivity::class.java, route("exampleapp://notifications")).setup()
        val list = controller.get().binding.videoList
        waitFrames("the notifications were not listed") { !list.isDataEmpty() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return controller
    }
}
