package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.FanclubDialogFragment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The hub's fanclub info dialog: a fanclub chat link for a user who is not a member. */
@RunWith(RobolectricTestRunner::class)
class FanclubDialogFragmentTest {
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
    fun aNonMembersFanclubLinkShowsTheFanclubsInfo() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val liver = server.state.createUser("Aoi")
        liver.bio = "Songs every Friday"

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://fc/${liver.id}"))
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, link).setup().also { screens += it }.get()
        fun dialog() = hub.supportFragmentManager.findFragmentByTag("FanclubInfoDialog") as FanclubDialogFragment?
        fun name() = dialog()?.view?.findViewById<TextView>(R.id.fanclub_dialog_name)?.text?.toString()
        waitFrames("the fanclub's name was not shown", 100) { !name().isNullOrEmpty() }
        assertEquals("Aoi's fanclub", name())
        assertEquals("Songs every Friday", dialog()!!.view!!.findViewById<TextView>(R.id.fanclub_dialog_memo)!!.text.toString())

        // The close button dismisses it.
        dialog()!!.view!!.findViewById<TextView>(R.id.fanclub_dialog_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog() == null || !dialog()!!.isAdded)
    }
}
