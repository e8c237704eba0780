package tv.quasalia.android.official

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.HomeOfficialDetailsActivity
import tv.quasalia.android.R
import tv.quasalia.api.StandIns
import tv.quasalia.media.official.OfficialPlayerService
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/** An archive row of the official details opens the player, which loads that archive from the server stand-in and plays it. */
@RunWith(RobolectricTestRunner::class)
class OfficialPlayerActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /** The session service, destroyed after the test: media3 keeps each session's id in a static map (ids must be unique). */
    private var service: org.robolectric.android.controller.ServiceController<OfficialPlayerService>? = null

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { service?.destroy(); server.stop(); AuthTokenStore.current = null }

    @Test
    fun archiveRowOpensThePlayerOnThatArchive() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        val series = server.state.addOfficialSeries("Night talks", "Talks after midnight", 1830, "Episode 1", "Episode 2")
        val seriesId = series.getJSONObject("series").getLong("id")
        val secondArchiveId = series.getJSONArray("archives").getJSONObject(1).getLong("id")

        val detailsController = Robolectric.buildActivity(HomeOfficialDetailsActivity::class.java,
            Intent(context, HomeOfficialDetailsActivity::class.java).putExtra("key_series_id", seriesId)).setup()
        val details = detailsController.get()
        val list = details.findViewById<RecyclerView>(R.id.official_details_list)!!
        waitFor("the archives were not listed") { list.adapter!!.itemCount == 5 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (list.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup).getChildAt(0).performClick()
        val started = shadowOf(details).nextStartedActivity
        assertEquals(OfficialPlayerActivity::class.java.name, started.component!!.className)

        val controller = openPlayer(started)
        val player = controller.get()
        waitFor("the archive did not load") { player.getViewModel().loadingState.value != null && player.controllerFuture!!.isDone }
        val archive = player.getViewModel().loadingState.value!!
        assertEquals(secondArchiveId, archive.id)
        assertEquals("Episode 2", archive.title)
        waitFor("the player got no media item") { player.controllerFuture!!.get().currentMediaItem != null }
        assertEquals("${server.state.baseUrl}/archives/official/$secondArchiveId.m3u8",
            player.controllerFuture!!.get().currentMediaItem!!.localConfiguration!!.uri.toString())
        controller.pause().stop().destroy()
        detailsController.pause().stop().destroy()
    }

    /** Opens the player on [intent]; the player's session service runs in this process: its binder answers the activity's controller. */
    private fun openPlayer(intent: Intent): org.robolectric.android.controller.ActivityController<OfficialPlayerActivity> {
        val serviceIntent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(context, OfficialPlayerService::class.java)
        service = Robolectric.buildService(OfficialPlayerService::class.java, serviceIntent).create()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(context, OfficialPlayerService::class.java), service!!.get().onBind(serviceIntent))
        return Robolectric.buildActivity(OfficialPlayerActivity::class.java, intent).setup()
    }

    /** A live view archive's link (LiveViewArchiveRoute) opens the player on that live view's archive. */
    @Test
    fun liveviewArchiveLinkOpensThePlayerOnThatArchive() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        val liveviewId = server.state.addLiveview("Summer stage", 0, 1).getLong("id")

        val controller = openPlayer(route("exampleapp://liveview_archive/$liveviewId"))
        val player = controller.get()
        waitFor("the archive did not load") { player.getViewModel().loadingState.value != null }
        assertEquals(liveviewId, player.getViewModel().loadingState.value!!.id)
        assertEquals("Summer stage", player.getViewModel().loadingState.value!!.title)
        controller.pause().stop().destroy()
    }
}
