package unnamed

import android.content.Context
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
import tv.quasalia.R
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.android.CrossSearchResultActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer

/**
 * The search screen's history rows (CrossSearchActivity.renderHistory): tapping a term searches it
 * and moves it to the front of a history of at most three; its remove button drops it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTagClickListenerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aTappedTermIsSearchedAndMovesToTheFrontAndRemoveDropsIt() {
        tv.quasalia.testing.signUp(context, "google-token-history")
        val activity = Robolectric.buildActivity(CrossSearchActivity::class.java).setup().get()
        val rows = activity.binding.historyContainer
        fun terms() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.text)!!.text.toString() }
        fun row(term: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.text)!!.text.toString() == term }

        activity.searchHistory = arrayListOf("a", "b", "c", "d")
        activity.renderHistory()
        row("d").performClick()
        assertEquals(listOf("d", "a", "b"), activity.searchHistory)
        assertEquals(listOf("d", "a", "b"), terms())
        assertTrue(activity.inSearchMode())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CrossSearchResultActivity::class.java.name, started.component!!.className)
        assertEquals("d", started.getStringExtra("query"))

        row("a").findViewById<android.view.View>(R.id.add)!!.performClick()
        assertEquals(listOf("d", "b"), activity.searchHistory)
        assertEquals(listOf("d", "b"), terms())
    }
}
