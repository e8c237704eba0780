package tv.quasalia.android

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.mypage.ParticipatedEventView
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.route
import unnamed.AuthTokenStore

/** The event screens against the server stand-in, opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class EventScreensTest {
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

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    @Test
    fun eventLinkOpensTheEventTheServerHolds() {
        signUp("google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)

        val intent = route("https://streaming.example/e/${event.id}/summary")
        assertEquals(EventDetailsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().get()
        val header = activity.binding.header as ActionHeaderView
        waitFor("the event was not shown") { header.headerTitle == "Spring Cup" }
        assertEquals(View.GONE, activity.binding.errorView.visibility)
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
    }

    @Test
    fun eventTabsShowTheEventsPages() {
        signUp("google-token-viewer")
        val running = server.state.addEvent("Spring Cup", 3600).apply { link = "https://streaming.example/pages/spring" }
        val ended = server.state.addEvent("Winter Cup", -60).apply { resultLink = "https://streaming.example/pages/winter-result" }

        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${running.id}/summary"))
            .setup().get()
        waitFor("the event's tabs did not show") { activity.binding.tabLayout.tabCount == 1 }
        assertEquals("Details", tv.quasalia.widget.tab.QuasaliaTabLayout.getTabTextView(activity.binding.tabLayout.getTabAt(0)!!)!!.text.toString())
        waitFor("the event's page did not open") {
            activity.supportFragmentManager.fragments.any { it is unnamed.EventLinkFragment && it.view != null }
        }
        val page = activity.supportFragmentManager.fragments.first { it is unnamed.EventLinkFragment }.view as android.webkit.WebView
        assertEquals("https://streaming.example/pages/spring", shadowOf(page).lastLoadedUrl)

        // A finished event shows its result page (it has no page of its own).
        val result = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${ended.id}/summary"))
            .setup().get()
        waitFor("the result tab did not show") { result.binding.tabLayout.tabCount == 1 }
        assertEquals("Result", tv.quasalia.widget.tab.QuasaliaTabLayout.getTabTextView(result.binding.tabLayout.getTabAt(0)!!)!!.text.toString())
    }

    @Test
    fun myPageButtonListsTheJoinedEventsAndOpensOne() {
        val viewer = signUp("google-token-viewer")
        val joined = server.state.addEvent("Summer Cup", 3600)
        server.state.addEvent("Autumn Cup", 3600)
        server.state.enterEvent(server.state.user(viewer), joined)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ParticipatedEventView(host, null).binding.button.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ParticipatedEventsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ParticipatedEventsActivity::class.java, intent).setup().get()
        waitFor("the joined events were not listed") { activity.viewModel.events.isNotEmpty() || activity.viewModel.errorMessage.value != null }
        assertEquals(null, activity.viewModel.errorMessage.value)
        assertEquals(listOf(joined.id), activity.viewModel.events.map { (it as tv.quasalia.service.data.ScoringLiveEvent).id })
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        val list: RecyclerView = activity.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the event did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(joined.id, opened.getLongExtra(EventDetailsActivity.EXTRA_EVENT_ID, 0L))
    }
}
