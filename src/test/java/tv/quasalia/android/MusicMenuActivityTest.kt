package tv.quasalia.android

import android.Manifest
import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.FacebookSdk
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/**
 * The movie maker's music menu, opened as the movie editor opens it (MusicMenuActivity.createIntent): the
 * server's musics in its grid; a voice-over asked for before any movie or sound is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MusicMenuActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun listsTheServersMusicsAndRefusesAVoiceOverWithoutAMovie() {
        signUp(context, "music-menu-token-1")
        server.state.musics.add(JSONObject().put("title", "Morning").put("author", "Aoi").put("file", "https://example.invalid/morning.m4a"))
        server.state.musics.add(JSONObject().put("title", "Night").put("author", "Ren").put("file", "https://example.invalid/night.m4a"))

        val menu = Robolectric.buildActivity(MusicMenuActivity::class.java, MusicMenuActivity.createIntent(context)).setup().also { opened += it }.get()
        val grid = { menuGrid(menu) }
        waitFor("no music listed") { grid().childCount == 2 }
        val first = grid().getChildAt(0) as LinearLayout
        assertEquals("Morning", (first.getChildAt(1) as TextView).text.toString())
        assertEquals("Aoi", (first.getChildAt(2) as TextView).text.toString())
        assertEquals("Night", ((grid().getChildAt(1) as LinearLayout).getChildAt(1) as TextView).text.toString())

        menuButton(menu, 2).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(menu.getString(R.string.require_movie_bgm_create_before_dubbing), dialogMessage(ShadowDialog.getLatestDialog()))
    }

    private fun menuRoot(menu: MusicMenuActivity) = menu.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout

    private fun menuGrid(menu: MusicMenuActivity) = menuRoot(menu).getChildAt(3) as android.widget.GridLayout

    private fun menuButton(menu: MusicMenuActivity, index: Int) = menuRoot(menu).getChildAt(index)
}
