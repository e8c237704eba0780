package tv.quasalia.android.userpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.RoutingActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.UserPageProfileState

/**
 * Follow from a user page: the link u/<id> opens the page by way of the hub, its profile tab's menu
 * button follows a user the viewer does not follow (ClickActionHandler kind 4) at the server
 * stand-in, and the page shows the user followed.
 */
@RunWith(RobolectricTestRunner::class)
class UserPageFollowTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    private fun startedBy(activity: android.app.Activity): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun followFromAUserPage() {
        val me = server.state.user(signUp(context, "google-token-follow"))
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val mika = server.state.createUser("Mika")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/u/${mika.id}"))).setup()
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, startedBy(routing.get())).setup()
        val page = Robolectric.buildActivity(UserActivity::class.java, startedBy(hub.get())).setup()
        val tab = page.get().supportFragmentManager.findFragmentById(tv.quasalia.R.id.user_page_profile_container) as UserPageProfileFragment
        waitFrames("the page never loaded its user") { (tab.viewModel.uiState.flow.value as UserPageProfileState?)?.userId == mika.id }
        assertEquals(View.GONE, tab.binding.indicatorView.visibility)

        tab.binding.menuButton.performClick()
        waitFrames("the follow never reached the stand-in") { mika.id in me.follows }
        waitFrames("the page never showed the user followed") { tab.binding.indicatorView.visibility == View.VISIBLE }
        page.pause().stop().destroy()
        hub.pause().stop().destroy()
        routing.pause().stop().destroy()
    }
}
