package tv.quasalia.android.karaoke

import android.app.Application
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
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
import tv.quasalia.android.R
import tv.quasalia.api.StandIns
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.Karaoke
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.KaraokeSongSelectFragment
import unnamed.SongListHeaderView

/**
 * The karaoke song select's search page (nothing in the build opens the song select; the test adds it):
 * a keyword typed in its field searches the catalogue (the server stand-in), and the page lists the
 * matching artists and songs.
 */
@RunWith(RobolectricTestRunner::class)
class KaraokeSongSearchTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(app)
        val singer = server.state.createUser("singer")
        AuthTokenStore.sessionManager.updateSessionFromJson(app, JSONObject()
            .put("access_token", server.state.newSession(singer)).put("user_id", singer.id).put("name", singer.name))
        KaraokeSession.clearSession()
        server.state.karaokeMusics.add(JSONObject().put("id", 1).put("name", "blue sky").put("artist_id", 7).put("artist_name", "rain"))
        server.state.karaokeMusics.add(JSONObject().put("id", 2).put("name", "red sun").put("artist_id", 8).put("artist_name", "fire"))
    }

    @After
    fun tearDown() {
        KaraokeSession.clearSession()
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aKeywordListsTheMatchingSongs() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The host screen's content: the search page fits the list to it (FullScreenResizer).
        activity.setContentView(android.widget.FrameLayout(activity))
        val select = KaraokeSongSelectFragment()
        select.showNow(activity.supportFragmentManager, "karaoke")
        val page = select.pageViews.filterIsInstance<SongListHeaderView>().single()

        page.findViewById<EditText>(R.id.editText)!!.setText("sky")
        waitFor("no search answer") { KaraokeSession.currentSearchKeyword == "sky" && page.listView.songAdapter.items.isNotEmpty() }
        val songs = page.listView.songAdapter.items.filterIsInstance<Karaoke.Music>()
        assertEquals(listOf("blue sky"), songs.map { it.name })
        controller.pause().stop().destroy()
    }

    @Test
    fun aKeyboardOpenedLaterLiftsTheList() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var keyboard = 0
        // The host's content, whose visible frame loses the keyboard's height while the keyboard is shown.
        val content = object : android.widget.FrameLayout(activity) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) {
                super.getWindowVisibleDisplayFrame(outRect)
                outRect.bottom -= keyboard
            }
        }
        activity.setContentView(content)
        val select = KaraokeSongSelectFragment()
        select.showNow(activity.supportFragmentManager, "karaoke")
        val page = select.pageViews.filterIsInstance<SongListHeaderView>().single()
        content.viewTreeObserver.dispatchOnGlobalLayout()

        // Later the soft keyboard opens over the lower half of the window.
        keyboard = content.rootView.height / 2
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertTrue((page.listView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin > 0)
        controller.pause().stop().destroy()
    }
}
