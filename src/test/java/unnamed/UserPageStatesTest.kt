package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.log.EventContext
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor

/** UserPageViewModel's map-flow states follow the loaded page, each kind through its UserPageFlowMapper mode. */
@RunWith(RobolectricTestRunner::class)
class UserPageStatesTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theStatesMapTheLoadedPage() {
        signUp(context, "google-token-user-page-states")
        val mika = server.state.createUser("Mika")
        server.state.follow(server.state.createUser("Ren"), mika, false)

        val activity = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, mika.id)).setup().also { screens += it }.get()
        val viewModel = ViewModelProvider(activity)[UserPageViewModel::class.java]
        val profile = { viewModel.profileInfoState.value as UserPageProfileState }
        waitFor("the page was not mapped") { profile().userName == "Mika" }
        assertEquals(mika.id, profile().userId)
        // Kind 22 is the followers (mode 5), 24 the event rankings of the user page (mode 7), 26/27 the movie lists (modes 9/10).
        assertEquals(1, (viewModel.headerState.value as UserPageFollowersState).followers.size)
        assertEquals(EventContext.UserPage, (viewModel.eventContextState.value as UserPageEventRankingState).eventContext)
        assertEquals(MovieListType.RECENT, (viewModel.recentVideosState.value as UserPageMoviesState).type)
        assertEquals(MovieListType.POPULAR, (viewModel.popularVideosState.value as UserPageMoviesState).type)
        assertEquals("Mika", (viewModel.popularVideosState.value as UserPageMoviesState).userName)
        // No live on air: the status (mode 6) is none.
        assertEquals(null, viewModel.statusState.value)
    }
}
