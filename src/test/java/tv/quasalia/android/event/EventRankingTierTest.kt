package tv.quasalia.android.event

import android.content.Context
import android.os.Parcel
import androidx.compose.ui.semantics.SemanticsActions
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.RankingUser
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import tv.quasalia.widget.user.EventRankingUserListView
import unnamed.AuthTokenStore
import unnamed.RankingTabListener

/** A lives-and-movies event's ranking shows the tier switches (EventRankingUserListView); Movies ranks by the entrants' movies. */
@RunWith(RobolectricTestRunner::class)
class EventRankingTierTest {
    private val opened = mutableListOf<ActivityController<*>>()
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
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theMoviesSwitchRanksTheEntrantsByTheirMovies() {
        val event = server.state.addEvent("Summer Cup", 3600).also { it.target = 3 }
        signUp(context, "google-token-ranking-tier")
        val (ren, mio) = listOf("Ren", "Mio").map { server.state.createUser(it).also { user -> server.state.enterEvent(user, event) } }
        event.points[ren.id] = 40L
        server.state.addMovie(mio, "dance", 0).also { it.eventId = event.id; it.giftPoints[ren.id] = 7L }

        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${event.id}/summary"))
            .setup().also { opened += it }.get()
        waitFor("no ranking page") { activity.supportFragmentManager.fragments.any { it is EventUserRankingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is EventUserRankingFragment }.requireView()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(page)!!.composeView
        waitFrames("no switches") { findComposeRoot(list)?.let { nodeWithText(it, "Movies") } != null }
        assertEquals(listOf("Ren", "Mio"), texts(findComposeRoot(list)!!).filter { it == "Ren" || it == "Mio" })

        val movies = generateSequence(nodeWithText(findComposeRoot(list)!!, "Movies")) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
        movies.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the movie ranking was not shown") { texts(findComposeRoot(list)!!).contains("7 pt") }
        assertEquals(listOf("Mio", "Ren"), texts(findComposeRoot(list)!!).filter { it == "Ren" || it == "Mio" })
    }

    /** A user row parcelled and read back through the rows' shared creator keeps its user. */
    @Test
    fun aUserRowComesBackThroughTheItemCreator() {
        val row = EventRankingUserListView.Item.User().apply { payload = RankingUser(JSONObject("""{"id": 4, "name": "Ren", "score": 40}"""), 1) }
        val parcel = Parcel.obtain()
        row.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = EventRankingUserListView.Item.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(row.payload, back.payload)
    }

    /**
     * The ranking's tabs (RankingTabListener, as EventUserRankingFragment wires it): a page that opens on Movies, its
     * view model having kept that switch, goes back to All from the other tab.
     */
    @Test
    fun theTabBesideMoviesShowsAllWhenThePageOpenedOnMovies() {
        val event = server.state.addEvent("Autumn Cup", 3600).also { it.target = 3 }
        signUp(context, "google-token-ranking-tabs")
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${event.id}/summary"))
            .setup().also { opened += it }.get()
        waitFor("no ranking page") { activity.supportFragmentManager.fragments.any { it is EventUserRankingFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.first { it is EventUserRankingFragment } as EventUserRankingFragment
        val tabs = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(fragment.requireView())!!.tabLayout
        val switches = listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies)
        switches.forEach { tabs.addTab(tabs.newTab(), tabs.tabCount == 0) }
        fragment.viewModel.updateSwitch(TieredRankingSwitches.Movies)
        val listener = RankingTabListener(switches, { fragment.viewModel.tieredRankingSwitch }, fragment)

        listener.onTabSelected(tabs.getTabAt(1))
        listener.onTabSelected(tabs.getTabAt(0))
        assertEquals(TieredRankingSwitches.All, fragment.viewModel.tieredRankingSwitch)
    }
}
