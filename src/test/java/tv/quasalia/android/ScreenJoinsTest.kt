package tv.quasalia.android

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.route
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** Screens in the build reached from the places the app starts them from, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreenJoinsTest {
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
    fun teamRankingRowTapOpensTheTeamsMembers() {
        tv.quasalia.testing.signUp(context, "google-token-viewer")
        val state = server.state
        val event = state.addEvent("Team Cup", 3600)
        val (aoi, ren, sora) = listOf("Aoi", "Ren", "Sora").map { state.createUser(it) }
        state.addTeam(event, "Red", "#ff0000", aoi, ren)
        state.addTeam(event, "Blue", "#0000ff", sora)
        event.points[ren.id] = 40L
        event.points[sora.id] = 12L

        // The event's link opens its details; the team ranking is its second tab.
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, route("https://streaming.example/e/${event.id}/summary")).setup().get()
        waitFor("the team ranking tab did not show") { activity.binding.tabLayout.tabCount == 3 }
        activity.binding.tabLayout.getTabAt(1)!!.select()
        waitFor("the team ranking page did not open") { activity.supportFragmentManager.fragments.any { it is unnamed.TieredRankingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is unnamed.TieredRankingFragment }.requireView()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.TeamRankingPresenter2>(page)!!.rankingList
        waitFor("the teams were not listed") { list.dataSize == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (1 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .also { rows -> waitFrames("the team rows were not drawn") { rows.all { r -> findComposeRoot(r)?.let { texts(it).isNotEmpty() } == true } } }
            .first { "Red" in texts(findComposeRoot(it)!!) }

        // Tapping the Red row opens that team's member list for this event.
        val root = findComposeRoot(row)!!
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TeamMemberListActivity::class.java.name, started.component?.className)
        assertEquals("Red", started.getParcelableExtra<LiveTeam>("team")!!.name)
        assertEquals(event.id, started.getParcelableExtra<LiveEvent>("event")!!.id)
    }
}
