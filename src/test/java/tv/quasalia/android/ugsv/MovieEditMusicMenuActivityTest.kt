package tv.quasalia.android.ugsv

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.facebook.FacebookSdk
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
import tv.quasalia.android.R
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore
import unnamed.VideoRecordMusicCallback

/** The movie maker's music menu, opened by the record screen's music request: the server's music listed, a pick handed back. */
@RunWith(RobolectricTestRunner::class)
class MovieEditMusicMenuActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun listsTheServersMusicAndHandsThePickBack() {
        signUp(context, "music-token-1")
        server.state.musics.add(JSONObject().put("title", "Morning").put("author", "Aoi").put("file", "https://example.invalid/morning.m4a"))
        server.state.musics.add(JSONObject().put("title", "Night").put("author", "").put("file", "https://example.invalid/night.m4a"))

        val record = Robolectric.buildActivity(TCVideoRecordActivity::class.java).create().get()
        VideoRecordMusicCallback(record).onChooseMusic(3)
        val request = shadowOf(record).nextStartedActivityForResult
        assertEquals(MovieEditMusicMenuActivity::class.java.name, request.intent.component!!.className)
        assertEquals(1, request.requestCode)

        val menu = Robolectric.buildActivity(MovieEditMusicMenuActivity::class.java, request.intent).setup().also { opened += it }.get()
        val rows = { (menu.supportFragmentManager.findFragmentById(R.id.content_container)!!.requireView() as ScrollView).getChildAt(0) as LinearLayout }
        waitFor("no music listed") { rows().childCount == 2 }
        assertEquals("Morning / Aoi", (rows().getChildAt(0) as TextView).text.toString())
        assertEquals("Night", (rows().getChildAt(1) as TextView).text.toString())

        rows().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isFinishing)
        assertEquals(1, shadowOf(menu).resultCode)
        assertEquals("https://example.invalid/night.m4a", shadowOf(menu).resultIntent.getStringExtra("bgm_path"))
        assertEquals(3, shadowOf(menu).resultIntent.getIntExtra("bgm_position", -1))
    }
}
