package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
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
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore
import unnamed.EventsMode

/** EventsActivity's pages against the server stand-in, opened from the event tab's list (HomeEventController). */
@RunWith(RobolectricTestRunner::class)
class EventsScreens2Test {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    /**
     * Opens the events screen as the event tab's list (HomeEventController) does: its recruit banner opens the
     * recruiting events, its total row's "see all" the results. Returns the opened page's list.
     */
    private fun open(mode: EventsMode): RecyclerView {
        // Nothing in the first commit creates the event tab (HomeEventFragment), so its controller is built here by hand.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().also { opened += it }.get()
        val tab = androidx.fragment.app.Fragment()
        host.supportFragmentManager.beginTransaction().add(tab, "events").commitNow()
        val controller = tv.quasalia.controller.HomeEventController(host)
        controller.onClickItemEventListener = unnamed.EventClickHandler(tab)
        val rows = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host) }
        host.setContentView(rows)
        rows.adapter = controller.adapter
        val recruit = tv.quasalia.service.data.EventRecruit(7L, "https://img.example/7.png", "https://streaming.example/event/7", "Spring Cup", "", 0L, 0L)
        controller.setData(listOf(recruit), 1, emptyList(), emptyList())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        layOut(rows)
        val label = context.getString(if (mode == EventsMode.RecruitOnly) R.string.events_tab_ongoing else R.string.content_header_footer)
        val texts = ArrayList<View>()
        rows.findViewsWithText(texts, label, View.FIND_VIEWS_WITH_TEXT)
        texts.first { it.hasOnClickListeners() }.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(EventsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EventsActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("the page was not added") { activity.supportFragmentManager.fragments.firstOrNull()?.view != null }
        return activity.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(tv.quasalia.R.id.listView)!!
    }

    /** Lays [list] out on a 1080 x 1920 screen, as the device does: the result page asks for a page once its last row shows. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun rowIds(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemId(it) }

    @Test
    fun recruitingPageListsTheRunningEvents() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val running = server.state.addEvent("Spring Cup", 3600)
        val ended = server.state.addEvent("Winter Cup", -60)
        running.banner = "https://example.invalid/spring-cup.png"

        val list = open(EventsMode.RecruitOnly)
        waitFor("the running event was not listed") { running.id in rowIds(list) }
        assertEquals(false, ended.id in rowIds(list))

        // A row shows its event's banner and opens its event's recruiting.
        val row = rowIds(list).indexOf(running.id)
        list.scrollToPosition(row)
        layOut(list)
        val banner = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<tv.quasalia.widget.NetworkImageView>(tv.quasalia.R.id.banner)
        assertEquals(running.banner, tv.quasalia.widget.NetworkImageView::class.java.getDeclaredField("url").apply { isAccessible = true }.get(banner))
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val opened = shadowOf(list.context as android.app.Activity).nextStartedActivity
        assertEquals(EventRecruitActivity::class.java.name, opened.component?.className)
        assertEquals(running.id, opened.getLongExtra("eventId", 0L))
    }

    @Test
    fun resultPageListsTheEndedEvents() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val running = server.state.addEvent("Spring Cup", 3600)
        val ended = server.state.addEvent("Winter Cup", -60)

        val list = open(EventsMode.ResultOnly)
        waitFor("the ended event was not listed") { layOut(list); ended.id in rowIds(list) }
        assertEquals(false, running.id in rowIds(list))
        // The error view stays hidden over a filled list.
        val page = androidx.fragment.app.FragmentManager.findFragment<unnamed.EventResultListFragment>(list)
        assertEquals(View.GONE, page.binding!!.errorView.visibility)

        // A pull to refresh asks for the results again (one more has ended meanwhile) and its spinner stops once they are in.
        val later = server.state.addEvent("Autumn Cup", -30)
        val swipe = page.binding!!.swipeRefresh
        swipe.isRefreshing = true
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refresh did not end") { !swipe.isRefreshing }
        waitFor("the newly ended event was not listed with the first") { layOut(list); rowIds(list).containsAll(listOf(later.id, ended.id)) }
    }

    @Test
    fun recruitingPageErrorViewLoadsAgain() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        server.faults.fail("/v5/live/events/recruit", 500)
        val list = open(EventsMode.RecruitOnly)
        val page = androidx.fragment.app.FragmentManager.findFragment<unnamed.GenreListFragment>(list)
        val errorView = page.binding!!.errorView
        waitFor("the failed load did not show the error view") { errorView.visibility == View.VISIBLE }
        // An event starts meanwhile; the error view's reload button (its listener, ViewClickHandler kind 13) loads the page again.
        server.faults.fail("/no-such-path/", 500)
        val running = server.state.addEvent("Spring Cup", 3600)
        assertEquals(false, running.id in rowIds(list))
        val root = tv.quasalia.testing.findComposeRoot(errorView)!!.also { it.measureAndLayoutForTest() }
        tv.quasalia.testing.semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .single { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        waitFor("the running event was not listed after the tap") { layOut(list); running.id in rowIds(list) }
    }
}
