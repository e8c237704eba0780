package tv.quasalia.android

import android.content.Context
import android.content.Intent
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
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import tv.quasalia.widget.tab.QuasaliaTabLayout
import unnamed.AuthTokenStore

/** A finished event's result tabs by the event's kind: a team event ranks its teams, not its users. */
@RunWith(RobolectricTestRunner::class)
class EventResultActivityTest {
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
    fun aTeamEventsResultShowsTheTeamRankingInPlaceOfTheUserRanking() {
        signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Team Cup", -60)
        server.state.addTeam(event, "Red", "#ff0000", server.state.createUser("Aoi"))
        val activity = Robolectric.buildActivity(EventResultActivity::class.java,
            Intent(context, EventResultActivity::class.java).putExtra("event_id", event.id)).setup().get()
        waitFor("the tabs did not show") { activity.binding.tabLayout.tabCount == 2 }
        val titles = (0 until activity.binding.tabLayout.tabCount).map {
            QuasaliaTabLayout.getTabTextView(activity.binding.tabLayout.getTabAt(it)!!)!!.text.toString()
        }
        assertEquals(listOf(context.getString(R.string.event_details_tab_tiered_ranking), context.getString(R.string.event_details_tab_link)), titles)
    }

    @Test
    fun aTeamRowOfTheResultOpensTheTeamsMembers() {
        signUp(context, "google-token-viewer")
        val event = server.state.addEvent("Team Cup", -60)
        server.state.addTeam(event, "Red", "#ff0000", server.state.createUser("Aoi"))
        val activity = Robolectric.buildActivity(EventResultActivity::class.java,
            Intent(context, EventResultActivity::class.java).putExtra("event_id", event.id)).setup().get()
        waitFor("the team ranking page did not open") { activity.supportFragmentManager.fragments.any { it is unnamed.TieredRankingFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is unnamed.TieredRankingFragment }.requireView()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.TeamRankingPresenter2>(page)!!.rankingList
        waitFor("the team was not listed") { list.dataSize >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (1 until list.dataSize).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .also { rows -> waitFrames("the team rows were not drawn") { rows.all { r -> findComposeRoot(r)?.let { texts(it).isNotEmpty() } == true } } }
            .first { "Red" in texts(findComposeRoot(it)!!) }

        // The row's tap goes through the result screen's team delegate to the team's member list.
        semanticsNodes(findComposeRoot(row)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TeamMemberListActivity::class.java.name, started.component?.className)
        assertEquals("Red", started.getParcelableExtra<LiveTeam>("team")!!.name)
        assertEquals(event.id, started.getParcelableExtra<LiveEvent>("event")!!.id)
    }
}
