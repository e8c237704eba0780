package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.MoviePagerFragment
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import tv.quasalia.util.HeadsetMonitoringService

/**
 * The event ranking sheet of a team event (the movie page's event tap): a tapped team row of its
 * tier ranking page replaces the sheet's pages with that team's ranking (DeferredUiAction's
 * RankingPagerAdapter), shown in the sheet's mode.
 */
@RunWith(RobolectricTestRunner::class)
class RankingSheetTeamPagesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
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
    fun tappedTeamOfTheSheetShowsTheTeamsRanking() {
        val state = server.state
        val liver = state.createUser("mika")
        val movie = state.addMovie(liver, "cat walk", 0)
        val event = state.addEvent("Team Cup", 3600)
        val ren = state.createUser("Ren")
        state.addTeam(event, "Red", "#ff0000", liver, ren)
        state.addTeam(event, "Blue", "#0000ff", state.createUser("Sora"))
        event.points[ren.id] = 40L
        event.points[liver.id] = 5L
        movie.eventId = event.id
        val viewer = state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)), MovieStatus.SINGLE)
        val activity = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup().also { opened += it }.get()
        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }

        page()!!.binding.eventThumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page()!!.childFragmentManager.findFragmentByTag("live_ranking") as LiveProfileDialogFragment2
        waitFor("the tier ranking page did not open") { sheet.childFragmentManager.fragments.any { it is TieredRankingFragment && it.view != null } }
        val list = androidx.databinding.DataBindingUtil.getBinding<TeamRankingPresenter2>(
            sheet.childFragmentManager.fragments.first { it is TieredRankingFragment }.requireView())!!.rankingList
        waitFor("the teams were not listed") { list.dataSize == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (1 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        waitFrames("the team rows were not drawn") { rows.all { r -> findComposeRoot(r)?.let { texts(it).isNotEmpty() } == true } }
        val red = findComposeRoot(rows.first { "Red" in texts(findComposeRoot(it)!!) })!!
        semanticsNodes(red.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet's pager now pages the Red team's ranking, one page a tab, in the sheet's mode.
        val pager = sheet.binding!!.viewPager
        assertTrue(pager.adapter is RankingPagerAdapter)
        assertEquals(RankingTab.values().size, pager.adapter!!.itemCount)
        waitFor("the team's page did not show") { sheet.childFragmentManager.fragments.any { it is TieredRankingFragment2 && it.view != null } }
        val teamPage = androidx.databinding.DataBindingUtil.getBinding<RankingBindingImpl>(
            sheet.childFragmentManager.fragments.first { it is TieredRankingFragment2 }.requireView())!!
        waitFor("the team's members were not listed") { teamPage.userList.dataSet.size == 2 }
        assertEquals("Red", teamPage.titleView.text.toString())
        assertEquals(listOf("Ren", "mika"), teamPage.userList.dataSet.map { (it as tv.quasalia.service.data.RankingUser).name })
    }
}
