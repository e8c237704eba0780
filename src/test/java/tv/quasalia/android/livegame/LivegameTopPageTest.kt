package tv.quasalia.android.livegame

import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LivegameFragment2
import unnamed.active

/** The live game top page: the page asks the server for the game list's address for a guest and shows it; a game picked there opens its room. */
@RunWith(RobolectricTestRunner::class)
class LivegameTopPageTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theTopPageLoadsTheGuestsGameListAndOpensAPickedGamesRoom() {
        val server = tv.quasalia.api.StandIns.start(context)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            tv.quasalia.testing.signUp(context, "google-token-livegame-top")
            server.state.addLiveGame(3, "Quiz", "2")
            val activity = controller.get()
            val fragment = LivegameFragment2()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val webView = fragment.binding.webView
            tv.quasalia.testing.waitFor("the top page was not loaded") { shadowOf(webView).lastLoadedUrl != null }
            val url = shadowOf(webView).lastLoadedUrl
            assertTrue(url, url.endsWith("/livegame/top?kind=1&liver=0"))
            assertEquals(true, fragment.listModel.active.value)

            // The page picks a game through its bridge: the room opens in the activity's game room model.
            val bridge = shadowOf(webView).getJavascriptInterface("Android") as unnamed.NativeBridge2
            bridge.openGameRoom(3)
            tv.quasalia.testing.waitFor("the game room did not open") { fragment.userViewModel.roomLiveData.value != null }
            assertEquals(3, fragment.userViewModel.roomLiveData.value!!.gameId)
        } finally {
            controller.pause().stop().destroy()
            server.stop()
            unnamed.AuthTokenStore.current = null
        }
    }
}
