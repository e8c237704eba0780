package tv.quasalia.android

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.stub.server.StandInServer
import unnamed.AuthTokenStore
import unnamed.RankingItemBinding
import tv.quasalia.testing.shownSpinnersAndErrors

/**
 * The search screen against the server stand-in: it shows the users recommended to the viewer and
 * the tag sections with their movies; tapping a section's movie opens the player on it.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSearchActivityTest {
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

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    @Test
    fun searchShowsRecommendationsAndOpensATagMovie() {
        val liver = signUp("google-token-liver")
        val movie = server.state.addMovie(server.state.user(liver), "cat walk", 0)
        movie.tags.add("cats")
        server.state.tagId("cats")
        signUp("google-token-viewer")

        val activity = Robolectric.buildActivity(CrossSearchActivity::class.java).setup().get()
        waitFor("no tag sections") { activity.suggestions.isNotEmpty() }
        assertEquals(listOf(liver), activity.recommendedUsers.map { it.user.id })
        assertEquals("cats", activity.suggestions[0].recommendTag!!.name)
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(activity.binding.root))

        // The recommended users' section shows; its cell shows the user's name, and its tap opens the user's page.
        val grid = activity.binding.recommendUserGrid as RecyclerView
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(activity.binding.recommendHeader.visibility, grid.visibility))
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        val cell = androidx.databinding.DataBindingUtil.getBinding<unnamed.RecommendUserBinding>(grid.getChildAt(0))!!
        assertEquals(server.state.user(liver).name, cell.nameView.text.toString())
        cell.root.performClick()
        assertEquals(liver, shadowOf(activity).nextStartedActivity.getLongExtra(UserActivity.KEY_USER_ID, -1))

        val list: RecyclerView = activity.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0)!! as unnamed.BindingViewHolder).binding as RankingItemBinding
        assertEquals("#cats", row.title.text.toString())
        row.movies.getChildAt(0).performClick()
        waitFor("the player did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, started.component!!.className)
        assertEquals(movie.secret, started.getParcelableExtra("movie", tv.quasalia.service.data.Movie::class.java)!!.secret)
    }

    @Test
    fun theSavedSearchHistoryIsListedInOrderAndSavedBackOnPause() {
        signUp("google-token-viewer")
        val preferences = unnamed.AppPreferences.getInstance(context)
        // None saved: no history header.
        val empty = Robolectric.buildActivity(CrossSearchActivity::class.java).setup()
        assertEquals(View.GONE, empty.get().binding.historyHeader.visibility)
        empty.pause()
        assertEquals("", preferences.getSearchHistory())

        preferences.setSearchHistory("cats,dog walk,birds")
        val controller = Robolectric.buildActivity(CrossSearchActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("cats", "dog walk", "birds"), activity.searchHistory)
        val rows = activity.binding.historyContainer
        assertEquals(View.VISIBLE, activity.binding.historyHeader.visibility)
        assertEquals(listOf("cats", "dog walk", "birds"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.text)!!.text.toString() })
        preferences.setSearchHistory("")
        controller.pause()
        assertEquals("cats,dog walk,birds", preferences.getSearchHistory())
    }

    @Test
    fun aWordSearchedFromTheFieldOpensItsResultsAndLeadsTheHistory() {
        signUp("google-token-viewer")
        unnamed.AppPreferences.getInstance(context).setSearchHistory("cats,dog walk,birds")
        val controller = Robolectric.buildActivity(CrossSearchActivity::class.java).setup()
        val activity = controller.get()
        val root = findComposeRoot(activity.binding.searchBar)!!
        root.measureAndLayoutForTest()
        fun field() = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("birds"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        root.measureAndLayoutForTest()
        field().config[SemanticsActions.OnImeAction].action!!.invoke()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CrossSearchResultActivity::class.java.name, started.component!!.className)
        assertEquals("birds", started.getStringExtra("query"))
        controller.pause()
        assertEquals("birds,cats,dog walk", unnamed.AppPreferences.getInstance(context).getSearchHistory())
        controller.destroy()
    }
}
