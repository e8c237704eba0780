package unnamed

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.EntranceActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFrames
import tv.quasalia.util.DialogUtils

/** FanclubApiTask kind 4: the fanclub info dialog of a fanclub the server does not know shows the server's message and closes. */
@RunWith(RobolectricTestRunner::class)
class FanclubApiTaskTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After fun tearDown() { destroyOpened(screens); server.stop(); AuthTokenStore.current = null; AppPreferences.instance = null }

    @Test
    fun anUnknownFanclubsInfoShowsTheServersMessageAndCloses() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().also { screens += it }.get()

        DialogUtils.show(hub, FanclubDialogFragment.newInstance(987654L), "FanclubInfoDialog")
        waitFrames("the server's message was not shown", 100) { ShadowToast.showedToast("no such user: 987654") }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = hub.supportFragmentManager.findFragmentByTag("FanclubInfoDialog")
        assertTrue(dialog == null || !dialog.isAdded)
    }
}
