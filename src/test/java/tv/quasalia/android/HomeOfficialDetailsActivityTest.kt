package tv.quasalia.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.route
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.visibleTexts
import tv.quasalia.testing.waitFor
import unnamed.ArchiveType
import unnamed.AuthTokenStore

/** The official series link opens the series' details from the server stand-in; an archive row opens the player. */
@RunWith(RobolectricTestRunner::class)
class HomeOfficialDetailsActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun seriesLinkListsTheArchivesAndOpensOne() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        val series = server.state.addOfficialSeries("Night talks", "Talks after midnight", 1830, "Episode 1", "Episode 2")
        val seriesId = series.getJSONObject("series").getLong("id")
        val firstArchiveId = series.getJSONArray("archives").getJSONObject(0).getLong("id")

        val routed = route("https://streaming.example/official/$seriesId")
        assertEquals(HomeOfficialDetailsActivity::class.java.name, routed.component?.className)
        val activity = Robolectric.buildActivity(HomeOfficialDetailsActivity::class.java, routed).setup().get()
        val header = activity.findViewById<ActionHeaderView>(R.id.header)!!
        waitFor("the series did not load") { header.headerTitle == "Night talks" }
        assertEquals("Night talks", header.headerTitle)

        // The profile, a space, the two archives and a closing space.
        val list = activity.findViewById<RecyclerView>(R.id.official_details_list)!!
        waitFor("the archives were not listed") { list.adapter!!.itemCount == 5 }
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup
        // The row shows its archive's length in minutes (1830 s); only the latest archive (is_new) is marked NEW.
        assertEquals(listOf("Episode 1", "30 min"), visibleTexts(row))
        assertEquals(listOf("NEW", "Episode 2", "30 min"), visibleTexts(list.findViewHolderForAdapterPosition(3)!!.itemView))
        assertNull(unseenControl(row.getChildAt(0)))
        row.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("tv.quasalia.android.official.OfficialPlayerActivity", started.component!!.className)
        assertEquals(firstArchiveId, started.getLongExtra("official_archive_id", 0))
        assertEquals(ArchiveType.OFFICIAL, started.getSerializableExtra("archive_type"))
    }
}
