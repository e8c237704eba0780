package tv.quasalia.android

import android.content.Context
import android.widget.TextView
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
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.visibleTexts
import tv.quasalia.testing.waitFrames
import tv.quasalia.widget.FanclubSubscribedListView
import unnamed.AuthTokenStore
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The subscribed fanclubs list, opened from the account deletion screen's fanclub note. */
@RunWith(RobolectricTestRunner::class)
class FanclubSubscribedActivityTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() { destroyOpened(screens); server.stop(); AuthTokenStore.current = null }

    @Test
    fun theNoteOpensTheUsersSubscribedFanclubs() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val member = server.state.user(json.getLong("user_id"))
        val liver = server.state.createUser("Aoi")
        server.state.joinFanclub(member, liver)

        val deleteScreen = Robolectric.buildActivity(SettingAccountDeleteActivity::class.java).setup().also { screens += it }.get()
        deleteScreen.findViewById<TextView>(R.id.tcText)!!.performClick()
        val started = shadowOf(deleteScreen).nextStartedActivity
        assertEquals(FanclubSubscribedActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(FanclubSubscribedActivity::class.java, started).setup().also { screens += it }.get()
        val list = activity.findViewById<FanclubSubscribedListView>(R.id.content)!!
        waitFrames("the fanclubs were not listed", 100) { list.dataSize >= 2 }
        // The header row, then the fanclub's row showing its name and owner.
        assertEquals(2, list.dataSize)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val texts = (0 until list.childCount).flatMap { i -> viewTexts(list.getChildAt(i)) }
        assertEquals(true, texts.contains("Aoi's fanclub"))
        assertEquals(true, texts.contains("Aoi"))
        // No empty message over the listed fanclub.
        assertEquals(false, visibleTexts(activity.binding.refreshLayout as android.view.View).contains(context.getString(R.string.network_refresh_empty)))
    }

    @Test
    fun aPullAfterTheLastSubscriptionEndedEmptiesTheList() {
        val json = server.state.oauth("google", "g-token-ended")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val member = server.state.user(json.getLong("user_id"))
        server.state.joinFanclub(member, server.state.createUser("Aoi"))
        val activity = Robolectric.buildActivity(FanclubSubscribedActivity::class.java).setup().also { screens += it }.get()
        val list = activity.findViewById<FanclubSubscribedListView>(R.id.content)!!
        waitFrames("the fanclubs were not listed", 100) { list.dataSize == 2 }

        // The subscription ends; a pull asks again and the list empties under the empty message.
        member.fanclubs.clear()
        val refresh = activity.binding.refreshLayout as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val empty = context.getString(R.string.network_refresh_empty)
        waitFrames("no empty message", 100) { visibleTexts(refresh).contains(empty) }
        assertEquals("the ended fanclub's rows stay under the empty message", 0, list.dataSize)
    }
}
