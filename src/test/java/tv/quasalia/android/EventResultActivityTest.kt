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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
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
}
