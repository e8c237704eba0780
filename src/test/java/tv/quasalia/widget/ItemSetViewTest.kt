package tv.quasalia.widget

import android.content.Context
import android.os.Looper
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.quasalia.android.MirroringBroadcastActivityTest
import tv.quasalia.android.MirroringSteps
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.ItemSet
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.ItemSetListener

/**
 * The item sets of a live event on the mirroring broadcast screen: going on air in the event (picked in the prepare dialog's event row), the start's answer
 * brings the event's sets (MirroringEventHandler kind 12, into the view model the screen's item set view shows),
 * one cell per set with its count; a set's count from the room (a viewer's gift of the set, through the broadcaster's
 * socket callback, MirroringEventHandler kind 4) shows on the next refresh; a tap names the set to the view's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder"],
    shadows = [MirroringBroadcastActivityTest.ShadowMediaProjectionManager::class, MirroringBroadcastActivityTest.ShadowAudioRecordBuilder::class])
class ItemSetViewTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEventsItemSetsShowOnTheMirroringScreenWithTheirCounts() {
        val steps = MirroringSteps(server, opened)
        val (userId, activity) = steps.openFromHub("google-token-item-sets")
        val event = server.state.addEvent("Gift race", 3600)
        event.itemSets[1] = 10
        event.itemSets[2] = 11
        server.state.enterEvent(server.state.user(userId), event)
        val service = steps.startBroadcast(activity, "Puzzle night", event.title)
        val view = activity.binding.itemSetView
        val count = { i: Int -> (view.getChildAt(i) as android.view.ViewGroup).getChildAt(1) as TextView }
        waitFor("the event's item sets show") { view.childCount == 2 }
        assertEquals("0", count(0).text.toString())

        // A viewer's gift of the second set's resource: the room's message counts the set, the new count shows; the
        // cells are rebuilt, not added to.
        val live = server.state.liveOf(userId)!!
        val viewer = server.state.createUser("Ren")
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://localhost:${server.state.chatPort}/live/${live.id}/chat")
            .header("Authorization", "Bearer ${server.state.newSession(viewer)}").build(), object : WebSocketListener() {})
        waitFor("the broadcaster and the viewer are not in the room") { live.joined.containsAll(listOf(userId, viewer.id)) }
        socket.send(JSONObject().put("kind", 46).put("resource_id", 11).put("count", 123456).toString())
        waitFor("the set's count shows") { view.childCount == 2 && count(1).text.toString() == "123456" }
        socket.cancel()
        assertEquals("0", count(0).text.toString())
        // Counts longer than five digits get the smaller text.
        val density = activity.resources.displayMetrics.scaledDensity
        assertEquals(8f * density, count(1).textSize, 0.01f)

        val tapped = mutableListOf<ItemSet>()
        view.listener = object : ItemSetListener {
            override fun onItemSetClick(set: ItemSet) {
                tapped.add(set)
            }
        }
        view.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(ItemSet(2, 11, 123456)), tapped)
        service.onDestroy()
    }
}
