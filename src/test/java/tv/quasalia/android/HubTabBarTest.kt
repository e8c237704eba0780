package tv.quasalia.android

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The hub's tab bar: each tab shows its word, and a touch on that word opens its page. */
@RunWith(RobolectricTestRunner::class)
class HubTabBarTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun shownWord(root: View, word: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == word -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownWord(root.getChildAt(it), word) }
        else -> null
    }

    /** A finger's tap on the middle of [view], sent to the window as a touch. */
    private fun tap(window: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachTabIsTappedByItsShownWord() {
        signUp(context, "google-token-viewer")
        AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
        val controller = Robolectric.buildActivity(EntranceActivity::class.java).setup()
        val hub = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = (hub.supportFragmentManager.findFragmentById(R.id.id_0085) as AppNavigationFragment).binding as unnamed.FragmentAppNavigationBinding
        val window = hub.window.decorView
        for ((word, page) in listOf("My page" to EntranceActivity.Page.MY_PAGE, "Group chat" to EntranceActivity.Page.GROUPCHAT,
                "Movies" to EntranceActivity.Page.MOVIE, "Home" to EntranceActivity.Page.HOME)) {
            val shown = shownWord(bar.root, word) ?: error("the bar shows no \"$word\"")
            assertTrue("\"$word\" has no room", shown.width > 0 && shown.height > 0)
            tap(window, shown)
            assertEquals(word, page.ordinal, hub.binding.viewPager.currentItem)
        }
        controller.pause().stop().destroy()
    }
}
