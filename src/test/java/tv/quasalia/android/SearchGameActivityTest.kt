package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.GameTitle
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import unnamed.EXTRA_GAME_TITLE
import unnamed.SearchGameBar

/** The game search screen (its manifest entry): a word typed in its bar finds a game title, and a tapped title is the screen's answer. */
@RunWith(RobolectricTestRunner::class)
class SearchGameActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
    }

    @After
    fun tearDown() = server.stop()

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Once every page of a maker's titles is loaded, the list ends in its search row, not a title row past the list's end. */
    @Test
    fun allLoadedTitlesEndInTheSearchRow() {
        val adapter = unnamed.GameTitleAdapter().apply { titles = listOf(GameTitle.emptyData()); titleState = unnamed.PagingState.LIMIT_CONTENT }
        assertEquals(1, adapter.getItemViewType(1))
    }

    @Test
    fun aTitleFoundByItsWordIsPicked() {
        signUp(context, "google-token-gamer")
        val controller = Robolectric.buildActivity(SearchGameActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.game)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val bar = activity.findViewById<SearchGameBar>(R.id.search_game_edit_text)!!
        assertEquals(View.VISIBLE, bar.tabs.visibility)

        bar.editText.setText("sky")
        bar.editText.onKeyDown(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor("the titles were not searched by the word") { textView(root, "Sky Racer") != null && textView(root, "Star Knights") == null }

        var row: View = textView(root, "Sky Racer")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        waitFor("the title was not answered") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(101, shadowOf(activity).resultIntent.getParcelableExtra<GameTitle>(EXTRA_GAME_TITLE)!!.gameTitleId)
        controller.destroy()
    }
}
