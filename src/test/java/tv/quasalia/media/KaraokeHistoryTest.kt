package tv.quasalia.media

import android.app.Application
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Karaoke
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/**
 * The broadcaster's karaoke history (KaraokeSession): the songs sung last, newest first, kept as ids
 * on the device and read back from the server's catalogue (the server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class KaraokeHistoryTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(app)
        val singer = server.state.createUser("singer")
        AuthTokenStore.sessionManager.updateSessionFromJson(app, JSONObject()
            .put("access_token", server.state.newSession(singer)).put("user_id", singer.id).put("name", singer.name))
        KaraokeSession.clearSession()
    }

    @After
    fun tearDown() {
        KaraokeSession.clearSession()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun song(id: Int) = JSONObject().put("id", id).put("name", "song $id").put("artist_id", 1)
        .put("artist_name", "artist").put("duration", 180.0)

    @Test
    fun keepsTheFiveLastSungAndReadsThemBackInThatOrder() {
        (1..7).forEach { server.state.karaokeMusics.add(song(it)) }
        // Six songs, then the fourth again: it moves to the front, and the first drops out.
        for (id in listOf(1, 2, 3, 4, 5, 6, 4)) {
            KaraokeSession.addToHistory(app, Karaoke.create(Karaoke.DATA_TYPE.MUSIC, song(id)) as Karaoke.Music)
        }
        val saved = app.getSharedPreferences("KARAOKE_HISTORY_PREFERENCE", 0).getString("history_list", null)
        assertEquals("4,6,5,3,2", saved)

        // A new session asks the server for the saved ids; a song the catalogue no longer has is left out.
        server.state.karaokeMusics.removeIf { it.getInt("id") == 5 }
        KaraokeSession.clearSession()
        var loaded: KaraokeSession.KaraokeHistory? = null
        KaraokeSession.loadHistory(app) { loaded = it }
        waitFor("no answer") { loaded != null }
        assertNotNull("no answer", loaded)
        assertEquals(listOf(4, 6, 3, 2), loaded!!.mMusics.map { it.id })
        assertEquals("song 4", loaded!!.mMusics[0].name)
    }

    @Test
    fun aSongAddedWhileTheSavedHistoryLoadsGoesInFrontOfIt() {
        (1..3).forEach { server.state.karaokeMusics.add(song(it)) }
        val prefs = app.getSharedPreferences("KARAOKE_HISTORY_PREFERENCE", 0)
        prefs.edit().putString("history_list", "1,2").commit()
        var loaded: KaraokeSession.KaraokeHistory? = null
        KaraokeSession.loadHistory(app) { loaded = it }
        // Sung before the saved history came back from the server.
        KaraokeSession.addToHistory(app, Karaoke.create(Karaoke.DATA_TYPE.MUSIC, song(3)) as Karaoke.Music)
        assertEquals("3,1,2", prefs.getString("history_list", null))
        waitFor("no answer") { loaded != null }
        assertEquals(listOf(3, 1, 2), loaded!!.mMusics.map { it.id })
    }
}
