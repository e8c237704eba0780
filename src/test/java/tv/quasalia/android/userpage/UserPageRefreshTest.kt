package tv.quasalia.android.userpage

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/**
 * The user page shows its user's name once loaded (UserFlowCollector), says so when the user isn't there (404), and a pull
 * loads the page again (VisibilityChangeHandler): a fan who came meanwhile is counted.
 */
@RunWith(RobolectricTestRunner::class)
class UserPageRefreshTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun aPullReloadsThePage() {
        server.state.user(signUp(context, "google-token-refresh"))
        val mika = server.state.createUser("Mika")
        val page = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, mika.id)).setup()
        val activity = page.get()
        waitFrames("the page never loaded") { activity.viewModel.userPageState.value.userId == mika.id }
        waitFrames("the page never showed its user") { activity.binding.userName.text.toString() == "Mika" }
        assertFalse(activity.viewModel.userPageState.value.fanCount == 1)

        server.state.createUser("Aoi").follows.add(mika.id)
        // The pull gesture hands over to the layout's refresh listener.
        val refreshLayout = activity.binding.refreshLayout
        refreshLayout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refreshLayout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        waitFrames("the pull did not reload the page") { activity.viewModel.userPageState.value.fanCount == 1 }
        assertFalse(refreshLayout.isRefreshing)
        page.destroy()
    }

    @Test
    fun aPageOfAUserWhoIsNotThereSaysSo() {
        server.state.user(signUp(context, "google-token-missing"))
        val page = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, 987654L)).setup()
        val activity = page.get()
        val error = activity.findViewById<TextView>(tv.quasalia.R.id.error_text)!!
        waitFrames("the missing user's page showed no error") { error.visibility == View.VISIBLE }
        assertEquals("This user doesn't exist.", error.text.toString())
        assertFalse(activity.menuEnabled)
        page.destroy()
    }
}
