package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cookpad.puree.Puree
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.ShareMovieLog
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.openLink
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import tv.quasalia.util.dp
import unnamed.AuthTokenStore
import tv.quasalia.android.event.EventUserRankingFragment
import unnamed.FragmentHost2
import unnamed.LiveProfileDialog
import unnamed.LiveProfileDialogFragment
import unnamed.LiveProfileDialogFragment2
import unnamed.MovieStatus

/**
 * The movie page against the server stand-in: opening a movie loads it by its secret, shows its
 * title and user (MovieActionHandler) where they are seen, its share button opens the share sheet with the movie's link,
 * its option button the user's profile sheet (LiveProfileDialog), its gift button the movie's fan
 * ranking, its event the event's ranking and its event link the event's movies.
 */
@RunWith(RobolectricTestRunner::class)
class MoviePlayerPageTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun openedMovieShowsItsTitleAndUserAndShares() {
        val (activity, page, movie) = openMovie()
        assertEquals("cat walk", page.binding.movieTitle.text.toString())
        assertEquals("mika", page.binding.userName.text.toString())
        // Both texts are seen: shown on the page, laid out inside the window, in a colour other than the page's black.
        shadowOf(Looper.getMainLooper()).idle()
        for (text in listOf(page.binding.movieTitle, page.binding.userName)) {
            assertTrue(text.isShown && text.getGlobalVisibleRect(android.graphics.Rect()) && text.height > 0)
            assertTrue(text.currentTextColor != android.graphics.Color.BLACK)
        }

        page.binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://video-share.example/m/${movie.secret}"))
        // The sheet fills the app the viewer picks into its callback, which logs a share to Twitter.
        // (Android 15 keeps the callback under its chooser result key.)
        val picked = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)
            ?: chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, IntentSender::class.java)
        picked!!.sendIntent(context, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.twitter.android", "com.twitter.android.Share")), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(movie.secret, Puree.getLogs().filterIsInstance<ShareMovieLog>().lastOrNull()?.secret)
    }

    /**
     * The option button opens the movie's user's profile sheet; for a user the viewer blocks, its button
     * unblocks them on the server and then offers the follow, which follows them.
     */
    @Test
    fun optionButtonOpensTheUsersSheetWhichUnblocksAndFollows() {
        val (_, page, movie) = openMovie()
        val viewer = server.state.user(AuthTokenStore.current!!.userId)
        server.state.block(viewer, server.state.user(movie.userId))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(unseenControl(page.binding.optionButton))
        page.binding.optionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("LiveProfileDialog") as LiveProfileDialog
        val binding = sheet.binding!!

        fun nodes(view: View) = findComposeRoot(view)?.let { root ->
            root.measureAndLayoutForTest()
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).toList()
        }.orEmpty()
        fun tagged(view: View, tag: String) = nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun text(view: View, tag: String) = tagged(view, tag)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: tagged(view, tag)?.let { node -> nodes(view).filter { it.parent?.id == node.id }.firstNotNullOfOrNull { child -> child.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } } }
        waitFor("the sheet shows no name") { text(binding.profileComposeView, "live_profile_name") == "mika" }
        waitFor("no unblock button") { text(binding.extraComposeView, "live_profile_relation") == "Unblock" }

        tagged(binding.extraComposeView, "live_profile_relation")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the server holds the block") { !viewer.blocks.contains(movie.userId) }
        waitFor("the unblocked user offers no follow") { text(binding.extraComposeView, "live_profile_relation") == "Follow" }

        tagged(binding.extraComposeView, "live_profile_relation")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the server holds no follow") { viewer.follows.contains(movie.userId) }
        waitFor("the sheet does not show the follow") { text(binding.extraComposeView, "live_profile_relation") == "Following" }
    }

    /**
     * The gift button opens the movie's fan ranking sheet: the fans by the points their gifts brought
     * the movie at the server, most first; a fan's row opens that fan's profile sheet.
     */
    @Test
    fun giftButtonListsTheMoviesFansAndOpensOnesProfile() {
        lateinit var ren: ServerState.User
        val (_, page, _) = openMovie { state, movie ->
            val aoi = state.createUser("aoi")
            ren = state.createUser("ren")
            movie.giftPoints[aoi.id] = 120L
            movie.giftPoints[ren.id] = 300L
            // A fan who has since deleted their account (the app's request) is ranked no more.
            val leaving = state.oauth("google", "leaving-token")
            movie.giftPoints[leaving.getLong("user_id")] = 500L
            AuthTokenStore.sessionManager.updateSessionFromJson(context, leaving)
            tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(unseenControl(page.binding.giftButton))
        page.binding.giftButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("live_fan_ranking") as LiveProfileDialogFragment
        waitFor("the fans were not listed") { viewTexts(sheet.binding?.rankingList).size == 2 }
        assertEquals(listOf("1. ren 300 pt", "2. aoi 120 pt"), viewTexts(sheet.binding!!.rankingList))

        sheet.binding!!.rankingList.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = sheet.childFragmentManager.findFragmentByTag("LiveProfileDialog") as LiveProfileDialog
        assertEquals(ren.id, profile.requireArguments().getLong("targetUserId"))
    }

    /**
     * A tap on the event of a movie whose event is taking place opens the event's ranking sheet, which
     * lists the event's entrants.
     */
    @Test
    fun eventTapOpensTheEventsRankingSheet() {
        val (_, page, _) = openMovie { state, movie ->
            val event = state.addEvent("Spring Cup", 3600)
            state.enterEvent(state.user(movie.userId), event)
            event.points[movie.userId] = 40L
            movie.eventId = event.id
        }
        page.binding.eventThumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("live_ranking") as LiveProfileDialogFragment2
        waitFor("the ranking page did not open") { sheet.childFragmentManager.fragments.any { it is EventUserRankingFragment && it.view != null } }
        val ranking = sheet.childFragmentManager.fragments.first { it is EventUserRankingFragment }.requireView()
        val list = androidx.databinding.DataBindingUtil.getBinding<unnamed.FragmentEventUserRankingBinding>(ranking)!!.composeView
        waitFor("the entrants were not listed") {
            Snapshot.sendApplyNotifications()
            findComposeRoot(list)?.let { texts(it).contains("mika") } == true
        }
    }

    /**
     * The event link lays the event's panel over the page: the movie's user's movies in that event,
     * newest first; a row opens that movie alone in the player (RelatedMovieClickListener), whose pager
     * pages through the panel's movies: the next page is the panel's second movie.
     */
    @Test
    fun eventLinkShowsTheEventsMoviesOfTheUser() {
        var dance: ServerState.Movie? = null
        val (activity, page, movie) = openMovie { state, movie ->
            val event = state.addEvent("Spring Cup", 3600)
            movie.eventId = event.id
            dance = state.addMovie(state.user(movie.userId), "dance", 0).also { it.eventId = event.id }
            state.addMovie(state.user(movie.userId), "not in the event", 0)
        }
        page.binding.eventLinkView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = page.childFragmentManager.fragments.filterIsInstance<FragmentHost2>().single()
        waitFor("the event's movies were not listed") { panel.movies.size == 2 }
        val rows = ((panel.requireView() as android.view.ViewGroup).getChildAt(3) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("dance", "cat walk"), viewTexts(rows))

        rows.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, started.component!!.className)
        val player = Robolectric.buildActivity(MoviePlayerActivity::class.java, started).setup().also { opened += it }.get()
        val pager = player.supportFragmentManager.findFragmentById(player.binding.fragmentContainer.id) as MoviePagerFragment
        assertEquals(listOf(dance!!.secret, movie.secret), pager.loadedMovies.movies.map { it.secret })
        assertEquals(dance!!.secret, pager.displayedMovies.movies[pager.binding.pager.currentItem].secret)
        // Only the shown page plays: the page swiped away pauses.
        fun shown() = pager.childFragmentManager.findFragmentByTag("f" + pager.binding.pager.currentItem) as MoviePlayerFragment
        val first = shown()
        waitFor("the shown page does not play") { first.player?.playWhenReady == true }
        pager.binding.pager.setCurrentItem(pager.binding.pager.currentItem + 1, false)
        assertEquals(movie.secret, pager.displayedMovies.movies[pager.binding.pager.currentItem].secret)
        waitFor("the page swiped to does not play") { shown().player?.playWhenReady == true }
        assertFalse("the page swiped away plays on", first.player!!.playWhenReady)
    }

    /**
     * Once the movie shows, its seek controller has the bottom margin and touch strip MovieActionHandler
     * sets (a single movie: 0 + 8 dp, 48 dp): the resumed page makes it active (its seek state, through
     * LiveViewerFlowCollector), and it claims a sideways drag that starts in the strip at its bottom,
     * and none that starts above it; a paused page's controller claims none.
     */
    @Test
    fun seekControllerClaimsDragsInItsBottomStrip() {
        val (_, page, _) = openMovie()
        val controller = page.binding.seekController
        assertEquals(8, controller.marginBottom)
        assertEquals(48.dp, controller.touchAreaHeight)

        controller.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        fun claims(y: Float): Boolean {
            val time = SystemClock.uptimeMillis()
            controller.onInterceptTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, y, 0))
            return controller.onInterceptTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 300f, y, 0))
        }
        assertTrue(claims(1000f - 48.dp - 8.dp + 5))
        assertFalse(claims(1000f - 48.dp - 8.dp - 5))

        opened.last().pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(claims(1000f - 48.dp - 8.dp + 5))
    }

    /**
     * A sideways drag in the seek strip seeks: the seek bar spans the movie's duration (a ready player
     * sets it; Robolectric's player does not get ready, so the test sets one minute), moves to the
     * position the drag points at, and the drag's end seeks the page's player there.
     */
    @Test
    fun aDragInTheSeekStripSeeksThePlayer() {
        val (_, page, _) = openMovie()
        val controller = page.binding.seekController
        controller.layout(0, 0, 1000, 1000)
        page.binding.seekBar.layout(0, 0, 1000, 20)
        page.fragmentViewModel.seekState.value = page.fragmentViewModel.seekState.value.copy(duration = 60_000)
        shadowOf(Looper.getMainLooper()).idle()

        val y = 1000f - 10
        val time = SystemClock.uptimeMillis()
        controller.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, y, 0))
        controller.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_MOVE, 300f, y, 0))
        controller.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_MOVE, 20f.dp + 480f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val position = ((480f / (1000 - 40.dp)) * 60_000).toInt()
        assertEquals(position, page.binding.seekBar.progress)
        controller.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 20f.dp + 480f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.fragmentViewModel.seekState.value.isSeeking)
        assertEquals(position.toLong(), page.player!!.currentPosition)
    }

    /**
     * Opens the movie "cat walk" of "mika" (after [prepare] has set it up at the server) for a signed-in
     * viewer and waits until the page has loaded it.
     */
    private fun openMovie(prepare: (ServerState, ServerState.Movie) -> Unit = { _, _ -> }): Triple<MoviePlayerActivity, MoviePlayerFragment, ServerState.Movie> {
        val liver = server.state.createUser("mika")
        val movie = server.state.addMovie(liver, "cat walk", 0)
        prepare(server.state, movie)
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))

        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        // As a tapped link opens it: RoutingActivity, the hub, then the player.
        val activity = openLink("https://streaming.example/m/${movie.secret}", opened) as MoviePlayerActivity

        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        waitFor("the movie did not load") { page()?.fragmentViewModel?.isMovieLoaded?.value == true }
        return Triple(activity, page()!!, movie)
    }
}
