package tv.quasalia.android

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.waitFor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.android.event.EventUserRankingFragment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFrames
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.openMyPage
import unnamed.AuthTokenStore
import tv.quasalia.testing.shownSpinnersAndErrors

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

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    /** Opens the event's details the way its link (e/<id>/[page]) does and waits until [tabs] tabs show. */
    private fun openDetails(eventId: Long, tabs: Int, what: String, page: String = "summary"): EventDetailsActivity {
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/$eventId/$page"))
            .setup().also { opened += it }.get()
        waitFor(what) { activity.binding.tabLayout.tabCount == tabs }
        return activity
    }

    private fun tabTitle(activity: EventDetailsActivity, index: Int) =
        tv.quasalia.widget.tab.QuasaliaTabLayout.getTabTextView(activity.binding.tabLayout.getTabAt(index)!!)!!.text.toString()

    /** Selects tab [index] (null: the one shown first) and returns the view of its page, a [T], once made. */
    private inline fun <reified T : androidx.fragment.app.Fragment> openPage(activity: EventDetailsActivity, index: Int?, what: String): View {
        index?.let { activity.binding.tabLayout.getTabAt(it)!!.select() }
        waitFor(what) { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    /** Lays [view] out on a 1080 x 1920 screen, so that a list binds its rows. */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun eventLinkOpensTheEventTheServerHolds() {
        signUp("google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)

        val intent = route("https://streaming.example/e/${event.id}/summary")
        assertEquals(EventDetailsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().also { opened += it }.get()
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

        val activity = openDetails(running.id, 3, "the event's tabs did not show")
        assertEquals("Details", tabTitle(activity, 2))
        // The summary link opens on the event's page.
        val page = openPage<unnamed.EventLinkFragment>(activity, null, "the event's page did not open") as android.webkit.WebView
        assertEquals(2, activity.binding.tabLayout.selectedTabPosition)
        assertEquals("https://streaming.example/pages/spring", shadowOf(page).lastLoadedUrl)

        // A finished event shows its result page (it has no page of its own).
        val result = openDetails(ended.id, 2, "the result tab did not show")
        assertEquals("Result", tabTitle(result, 1))
    }

    @Test
    fun rankingTabListsTheEventsEntrantsByPoints() {
        val state = server.state
        val event = state.addEvent("Spring Cup", 3600)
        // An entrant who has since deleted their account (the app's request) is no longer ranked.
        state.enterEvent(state.user(signUp("google-token-leaver")), event)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signUp("google-token-viewer")
        val (aoi, ren, sora) = listOf("Aoi", "Ren", "Sora").map { state.createUser(it).also { user -> state.enterEvent(user, event) } }
        event.points[aoi.id] = 5L
        event.points[ren.id] = 40L
        event.points[sora.id] = 12L

        val activity = openDetails(event.id, 2, "the ranking tab did not show")
        assertEquals("Ranking", tabTitle(activity, 0))
        val page = openPage<EventUserRankingFragment>(activity, null, "the ranking page did not open")
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(page)!!.composeView
        val names = setOf("Aoi", "Ren", "Sora")
        waitFrames("the entrants were not listed") { findComposeRoot(list)?.let { texts(it).count { t -> t in names } } == 3 }
        val shown = texts(findComposeRoot(list)!!)
        assertEquals(listOf("Ren", "Sora", "Aoi"), shown.filter { it in names })
        assertTrue(shown.toString(), shown.containsAll(listOf("40 pt", "12 pt", "5 pt")))
    }

    @Test
    fun teamEventsRankingTabListsItsTeamsByPoints() {
        val state = server.state
        val event = state.addEvent("Team Cup", 3600)
        val leaver = state.user(signUp("google-token-leaver"))
        val (aoi, ren, sora, kai) = listOf("Aoi", "Ren", "Sora", "Kai").map { state.createUser(it) }
        state.addTeam(event, "Red", "#ff0000", aoi, ren, leaver)
        // A member who has since deleted their account (the app's request) leaves the team.
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signUp("google-token-viewer")
        state.addTeam(event, "Blue", "#0000ff", sora, kai)
        event.points[aoi.id] = 5L
        event.points[ren.id] = 40L
        event.points[sora.id] = 12L
        event.points[kai.id] = 50L

        val activity = openDetails(event.id, 3, "the team ranking tab did not show")
        assertEquals("Tier ranking", tabTitle(activity, 1))
        val page = openPage<unnamed.TieredRankingFragment>(activity, 1, "the team ranking page did not open")
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.TeamRankingPresenter2>(page)!!.rankingList
        // The event's banner row, then one row a team.
        waitFor("the teams were not listed") { list.dataSize == 3 }
        layOut(list)
        val rows = (1 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        waitFrames("the team rows were not drawn") { rows.all { row -> findComposeRoot(row)?.let { texts(it).isNotEmpty() } == true } }
        assertEquals(listOf(listOf("1", "Blue", "62"), listOf("2", "Red", "45")), rows.map { texts(findComposeRoot(it)!!) })
        // The banner row shows the event's banner image (no title text).
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(banner.height > 0 && texts(findComposeRoot(banner)!!).isEmpty())
    }

    @Test
    fun aTeamEventsMoviesTierListsItsTeamsByTheirMoviesPoints() {
        signUp("google-token-viewer")
        val state = server.state
        val event = state.addEvent("Team Cup", 3600)
        event.target = tv.quasalia.service.data.LiveEvent.TARGET_BOTH_EVENT
        val (aoi, ren, sora, kai) = listOf("Aoi", "Ren", "Sora", "Kai").map { state.createUser(it) }
        state.addTeam(event, "Red", "#ff0000", aoi, ren)
        state.addTeam(event, "Blue", "#0000ff", sora, kai)
        event.points[aoi.id] = 5L
        event.points[kai.id] = 50L
        state.addMovie(aoi, "Red's dance", 0).apply { eventId = event.id; giftPoints[kai.id] = 80L }

        val activity = openDetails(event.id, 4, "the team ranking tab did not show")
        val page = openPage<unnamed.TieredRankingFragment>(activity, 1, "the team ranking page did not open")
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.TeamRankingPresenter2>(page)!!.rankingList
        fun row(position: Int) = findComposeRoot(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
        fun teams(): List<List<String>> {
            layOut(list)
            waitFrames("the team rows were not drawn") { (2 until 4).all { texts(row(it)).isNotEmpty() } }
            return (2 until 4).map { texts(row(it)) }
        }
        // The event's banner, the tier switch, then the teams (by their lives' points: teamEventsRankingTabListsItsTeamsByPoints).
        waitFor("the teams were not listed") { list.dataSize == 4 }

        // Movies asks for the movie teams ranking, which replaces the teams shown.
        val movies = semanticsNodes(row(1).semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { text -> text.text } == "Movies" }
        movies.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the teams by their movies' points did not show") { teams() == listOf(listOf("1", "Red", "80"), listOf("2", "Blue", "0")) }
    }

    @Test
    fun livesTabListsTheEntrantsLivesAndOpensOne() {
        signUp("google-token-viewer")
        val state = server.state
        val event = state.addEvent("Spring Cup", 3600)
        val (aoi, ren, mio) = listOf("Aoi", "Ren", "Mio").map { state.createUser(it).also { user -> state.enterEvent(user, event) } }
        state.startLive(aoi, "Morning songs")
        state.startLive(ren, "Piano night")
        state.startLive(mio, "Late talk")
        state.startLive(state.createUser("Sora"), "Not in the event")

        // The event's live link opens on its lives.
        val activity = openDetails(event.id, 2, "the lives tab did not show", "live")
        assertEquals("Lives", tabTitle(activity, 1))
        val page = openPage<unnamed.EventLiveFragment>(activity, null, "the lives page did not open")
        assertEquals(1, activity.binding.tabLayout.selectedTabPosition)
        val grid = page.findViewById<tv.quasalia.widget.EventLiveGridView>(R.id.content)!!
        waitFor("the lives were not listed") { grid.dataSize == 3 }
        layOut(grid)
        // Two columns: the three lives, then a blank filler cell (its own view type) that completes the last row.
        val cells = (0 until 4).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Aoi", "Morning songs", "Ren", "Piano night", "Mio", "Late talk"), cells.flatMap { tv.quasalia.testing.viewTexts(it) })
        assertEquals(cells[2].width, cells[3].width)

        // A cell opens its live in the viewer.
        cells[2].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(tv.quasalia.android.LiveActivitySub::class.java.name, opened.component?.className)
        assertEquals(mio.id, opened.getParcelableExtra<tv.quasalia.service.data.User>("user")!!.id)
    }

    @Test
    fun livesTabsRefusedLoadShowsTheServersMessageAndTheErrorView() {
        signUp("google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)
        server.faults.fail("/v3/live/event/${event.id}/lives", 500)

        val activity = openDetails(event.id, 2, "the lives tab did not show", "live")
        val page = openPage<unnamed.EventLiveFragment>(activity, null, "the lives page did not open")
        waitFor("the failed load was not shown") { page.findViewById<View>(2131363260)!!.visibility == View.VISIBLE }
        assertEquals("server error 500 on /v3/live/event/${event.id}/lives", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun moviesTabListsTheEntrantsMoviesAndOpensOne() {
        signUp("google-token-viewer")
        val state = server.state
        val event = state.addEvent("Movie Cup", 3600).apply { target = 2 }
        val (aoi, ren) = listOf("Aoi", "Ren").map { state.createUser(it).also { user -> state.enterEvent(user, event) } }
        state.addMovie(aoi, "Morning walk", 0).eventId = event.id
        val newest = state.addMovie(ren, "Night drive", 0).apply { eventId = event.id }
        state.addMovie(state.createUser("Sora"), "Not in the event", 0)
        state.addMovie(aoi, "Not posted to the event", 0)

        val activity = openDetails(event.id, 2, "the movies tab did not show")
        assertEquals("Movies", tabTitle(activity, 1))
        val page = openPage<unnamed.LiveEventFragment>(activity, 1, "the movies page did not open")
        val grid = page.findViewById<RecyclerView>(R.id.content)!!
        val adapter = grid.adapter as unnamed.EventMovieListAdapter
        waitFor("the movies were not listed") { adapter.items.size == 3 }
        assertEquals(listOf("Night drive", "Morning walk"), adapter.items.mapNotNull { it.movieThumbnail?.title })
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(page))

        // A movie cell opens the player on that movie.
        grid.scrollToPosition(1)
        layOut(grid)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, opened.component?.className)
        assertEquals(newest.secret, opened.getParcelableExtra<tv.quasalia.service.data.Movie>("movie")!!.secret)
    }

    @Test
    fun myPageButtonListsTheJoinedEventsAndOpensOne() {
        val viewer = signUp("google-token-viewer")
        val joined = server.state.addEvent("Summer Cup", 3600)
        server.state.addEvent("Autumn Cup", 3600)
        server.state.enterEvent(server.state.user(viewer), joined)
        val leader = server.state.createUser("Leader")
        server.state.enterEvent(leader, joined)
        joined.points[leader.id] = 5L

        // The my page's participated events: each joined event's title with the user's rank in it.
        val (host, tab) = openMyPage(context)
        val section = tab.binding.participatedEventView
        waitFor("the joined events were not shown") { section.binding.list.dataSet.isNotEmpty() }
        layOut(section.binding.list)
        val row = section.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("2", "Summer Cup"), tv.quasalia.testing.viewTexts(row))
        section.binding.button.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ParticipatedEventsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(ParticipatedEventsActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor("the joined events were not listed") { activity.viewModel.events.isNotEmpty() || activity.viewModel.errorMessage.value != null }
        assertEquals(null, activity.viewModel.errorMessage.value)
        assertEquals(listOf(joined.id), activity.viewModel.events.map { (it as tv.quasalia.service.data.ScoringLiveEvent).id })
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        val list: RecyclerView = activity.binding.recyclerView
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the event did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(joined.id, opened.getLongExtra(EventDetailsActivity.EXTRA_EVENT_ID, 0L))
    }

    @Test
    fun joinedEventsAfterAFailedLoadRefreshAndRetryOnce() {
        val viewer = signUp("google-token-viewer")
        server.state.enterEvent(server.state.user(viewer), server.state.addEvent("Summer Cup", 3600))
        server.faults.fail("/v5/user/live/events/scoring", 500)
        val controller = Robolectric.buildActivity(ParticipatedEventsActivity::class.java).setup()
        val activity = controller.get()
        waitFor("the failed load was not shown") { activity.binding.emptyView.visibility == View.VISIBLE }

        // A failed pull to refresh (the gesture ends in the refresh layout's listener) tells its failure, as the first load's does.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(activity.binding.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the failed refresh was not told") { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }

        // The empty view's tap loads again, once however often it is tapped.
        server.faults.fail(null, 0)
        activity.binding.emptyView.performClick()
        activity.binding.emptyView.performClick()
        waitFor("the joined event was not listed") { activity.viewModel.events.isNotEmpty() && !activity.viewModel.hasMore }
        tv.quasalia.testing.waitForAnswers()
        assertEquals(1, activity.viewModel.events.size)
        controller.pause().stop().destroy()
    }

    @Test
    fun joinedEventsNextPageFailureShowsARetryRowThatLoadsIt() {
        val viewer = server.state.user(signUp("google-token-viewer"))
        repeat(101) { server.state.enterEvent(viewer, server.state.addEvent("Cup $it", 3600)) }
        val controller = Robolectric.buildActivity(ParticipatedEventsActivity::class.java).setup()
        val activity = controller.get()
        waitFor("the first page was not listed") { activity.viewModel.events.size == 100 }

        // The list's end asks for the next page; it fails, and the list ends in a retry row.
        server.faults.fail("/v5/user/live/events/scoring", 500)
        val list = activity.binding.recyclerView
        list.scrollToPosition(100)
        waitFor("the failed page was not shown") { layOut(list); activity.viewModel.loadState == unnamed.LoadMoreState.ERROR }
        layOut(list)
        server.faults.fail(null, 0)
        list.findViewHolderForAdapterPosition(100)!!.itemView.performClick()
        waitFor("the next page was not listed") { activity.viewModel.events.size == 101 }
        controller.pause().stop().destroy()
    }

    /** Clicks the clickable node of [view]'s Compose content that shows [label]. */
    private fun clickText(view: View, label: String) {
        val root = findComposeRoot(view)!!
        root.measureAndLayoutForTest()
        fun shows(node: SemanticsNode): Boolean = semanticsNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether [view]'s Compose content (once composed) shows [label]. */
    private fun showsText(view: View, label: String) = findComposeRoot(view)?.let { label in texts(it) } == true

    @Test
    fun recruitLinkOpensTheEventsRecruitingAndApplies() {
        val viewer = signUp("google-token-viewer")
        val event = server.state.addEvent("Spring Cup", 3600)

        val intent = route("https://streaming.example/e/${event.id}/recruit")
        assertEquals(EventRecruitActivity::class.java.name, intent.component?.className)
        // The page's loading indicator animates until the page has loaded: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(EventRecruitActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFrames("the recruit status was not shown") { showsText(activity.binding.content, "Apply") }
        // The event's page (a web view) ends the loading indicator once it has loaded.
        fun web(view: View): android.webkit.WebView? = view as? android.webkit.WebView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val page = web(activity.binding.content)!!
        shadowOf(page).webViewClient.onPageFinished(page, page.url)

        // Apply raises the confirmation in the footer; its Apply sends the application.
        clickText(activity.binding.content, "Apply")
        waitFrames("no confirmation") { showsText(activity.binding.footer, "Cancel") }
        clickText(activity.binding.footer, "Apply")
        waitFrames("the application was not recorded") { server.state.user(viewer).id in event.entrants }
        waitFrames("the screen did not show the new status") { showsText(activity.binding.content, "Applied") }
        assertEquals(listOf<String>(), texts(findComposeRoot(activity.binding.footer)!!))
        controller.pause().stop().destroy()
    }
}
