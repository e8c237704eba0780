package tv.quasalia.android

import android.content.Context
import android.content.Intent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ranking.RankingFragment
import ranking.StreamerRankFragment
import tv.quasalia.api.StandIns
import tv.quasalia.android.userpage.UserPageMovieListView
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.shownSpinnersAndErrors
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.user.UserListView
import unnamed.AuthTokenStore
import unnamed.RankingUserFragment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * Another user's followers (UserFollowersActivity, by the intent the user page's followers section builds) and the
 * ranking screen's pages (RankingActivity), a channel's ranking (ChannelRankingActivity, by its createIntent: its starter,
 * MypageActivity, is left out) and the user page's movie list (UserActivity), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FollowersAndRankingTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun userFollowersListsTheUsersFollowers() {
        val viewerId = signUp(context, "google-token-followers")
        val mika = server.state.createUser("Mika")
        server.state.follow(server.state.createUser("Ren"), mika, false)
        server.state.follow(server.state.user(viewerId), mika, false)
        server.state.createUser("Not A Fan")

        val user = User(server.state.userJson(mika, null))
        val intent = Intent(context, UserFollowersActivity::class.java).putExtra("user", user).putExtra("isOnlySuperfans", false)
        val screen = Robolectric.buildActivity(UserFollowersActivity::class.java, intent).setup().also { screens += it }.get()
        waitFor("no followers page") { screen.supportFragmentManager.fragments.any { it is RankingUserFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<RankingUserFragment>().single()
        val users = page.view!!.findViewById<UserListView>(R.id.follow_list)!!
        waitFor("no followers listed") { users.dataSet.size == 2 }
        assertEquals(setOf("Ren", "Aoi"), users.dataSet.map { (it as User).name }.toSet())
        // The whole list (not only superfans): the binding's header title.
        assertEquals("Followers", screen.binding.actionHeader.headerTitle)
        // A row (cell_user_list's binding_2) opens its user's page.
        waitFor("no row") { users.childCount > 0 }
        (users.getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        assertEquals((users.dataSet.first() as User).id, UserActivity.getUserId(shadowOf(screen).nextStartedActivity))

        // Recreated (a turn), the screen keeps its one followers page: the pager restores it, it is not added a second time.
        val again = screens.last().recreate().get() as UserFollowersActivity
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, again.supportFragmentManager.fragments.filterIsInstance<RankingUserFragment>().size)
    }

    @Test
    fun userFollowersWithoutANetworkShowsTheErrorAndItsRetryLoadsThePage() {
        signUp(context, "google-token-followers-retry")
        val mika = server.state.createUser("Mika")
        server.state.follow(server.state.createUser("Ren"), mika, false)
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        try {
            val intent = Intent(context, UserFollowersActivity::class.java).putExtra("user", User(server.state.userJson(mika, null)))
            val screen = Robolectric.buildActivity(UserFollowersActivity::class.java, intent).setup().also { screens += it }.get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(true, screen.binding.exist)
            assertEquals(0, screen.supportFragmentManager.fragments.filterIsInstance<RankingUserFragment>().size)

            // Back online, the error view's retry (RetryListener kind 6) sets the screen up: the error goes, the page loads.
            shadowOf(manager).setActiveNetworkInfo(network)
            val reload = findComposeRoot((screen.binding.errorView.retryButton as android.view.ViewGroup).getChildAt(0))!!
            nodeWithText(reload, context.getString(R.string.reload_button))!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor("no followers page after the retry") { screen.supportFragmentManager.fragments.any { it is RankingUserFragment && it.view != null } }
            assertEquals(false, screen.binding.exist)
        } finally {
            shadowOf(manager).setActiveNetworkInfo(network)
        }
    }

    @Test
    fun userFollowersFinishesWithoutAUser() {
        signUp(context, "google-token-followers-none")
        val intent = Intent(context, UserFollowersActivity::class.java).putExtra("isOnlySuperfans", true)
        val screen = Robolectric.buildActivity(UserFollowersActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun rankingPagesRankStreamersAndSupportersByGiftPoints() {
        server.state.liveGiftItems.add(JSONObject().put("id", 3).put("price", 10).put("resource_id", 7).put("kind", 3))
        val mika = server.state.createUser("Mika")
        // A fan who has since deleted their account (the app's request) is ranked no more, nor are their gifts counted.
        server.state.purchaseGift(server.state.user(signUp(context, "google-token-leaver")), server.state.startLive(mika, "Mika's live"), 7, 5)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signUp(context, "google-token-ranking")
        val ren = server.state.createUser("Ren")
        val fan = server.state.createUser("Fan")
        val bigFan = server.state.createUser("Big Fan")
        server.state.purchaseGift(fan, server.state.liveOf(mika.id), 7, 1)
        server.state.purchaseGift(bigFan, server.state.startLive(ren, "Ren's live"), 7, 3)
        server.state.purchaseGift(fan, server.state.liveOf(ren.id), 7, 1)

        val activity = Robolectric.buildActivity(RankingActivity::class.java, RankingActivity.newIntent(context)).setup().also { screens += it }.get()
        val streamers = composeOf(activity) { it is RankingFragment && it.requireArguments().getString("type") == "BROADCASTER" }
        waitFor("the streamers were not ranked") { texts(streamers).contains("Mika") }
        assertEquals(listOf("1", "Ren", "40", "2", "Mika", "10"), texts(streamers))

        nodeWithText(streamers, "Mika")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(mika.id, UserActivity.getUserId(opened))

        activity.binding().tabLayout.getTabAt(2)!!.select()
        val supporters = composeOf(activity) { it is RankingFragment && it.requireArguments().getString("type") == "AUDIENCE" }
        waitFor("the supporters were not ranked") { texts(supporters).contains("Fan") }
        assertEquals(listOf("1", "Big Fan", "30", "2", "Fan", "20"), texts(supporters))
    }

    @Test
    fun streamerRankPageRanksEachRanksStreamers() {
        signUp(context, "google-token-streamer-rank")
        server.state.liveGiftItems.add(JSONObject().put("id", 3).put("price", 5).put("resource_id", 7).put("kind", 3))
        val mika = server.state.createUser("Mika")
        val ren = server.state.createUser("Ren")
        val sora = server.state.createUser("Sora")
        server.state.streamerRanks[mika.id] = 5
        server.state.streamerRanks[ren.id] = 5
        server.state.streamerRanks[sora.id] = 11
        server.state.purchaseGift(server.state.createUser("Fan"), server.state.startLive(ren, "Ren's live"), 7, 2)

        val intent = RankingActivity.newIntent(context, RankingActivity.Page.StreamerRank)
        val activity = Robolectric.buildActivity(RankingActivity::class.java, intent).setup().also { screens += it }.get()
        val page = composeOf(activity) { it is StreamerRankFragment }
        waitFor("the streamer ranks were not listed") { texts(page).contains("C2") }
        assertEquals(listOf("S1", "1", "Sora", "0", "C2", "1", "Ren", "10", "2", "Mika", "0"), texts(page))
    }

    @Test
    fun channelRankingRanksTheChannelsUsersAndAUserRowOpensTheirPage() {
        signUp(context, "google-token-channel")
        val mika = server.state.createUser("Mika")
        val ren = server.state.createUser("Ren")
        val mikaSong = server.state.addMovie(mika, "Mika's song", 0)
        val renSong = server.state.addMovie(ren, "Ren's song", 0)
        renSong.favs.add(server.state.createUser("Fan").id)
        server.state.addMovie(ren, "Not in the channel", 0).favs.add(mika.id)
        server.state.channelMovies[7L] = mutableSetOf(mikaSong.id, renSong.id)

        val intent = ChannelRankingActivity.createIntent(context, Channel(id = 7, name = "Songs", hasRanking = true), tab = 0)
        val activity = Robolectric.buildActivity(ChannelRankingActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals(3, activity.binding.tabs.tabCount)
        val users = composeOf(activity) { it is UsersFragment }
        waitFor("the channel's users were not ranked") { texts(users).contains("Mika") }
        assertEquals(listOf("1", "Ren", "2", "Mika"), texts(users))

        nodeWithText(users, "Ren")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(ren.id, UserActivity.getUserId(opened))
    }

    @Test
    fun channelWithoutRankingHasNoUsersTab() {
        signUp(context, "google-token-channel-no-ranking")
        val intent = ChannelRankingActivity.createIntent(context, Channel(id = 8, name = "News", hasRanking = false))
        val activity = Robolectric.buildActivity(ChannelRankingActivity::class.java, intent).setup().also { screens += it }.get()
        assertEquals(listOf("Movie", "New"), (0 until activity.binding.tabs.tabCount).map { activity.binding.tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, activity.binding.pager.currentItem)
    }

    @Test
    fun userPageShowsTheUsersRecentMoviesAndItsTitleOpensThemAll() {
        signUp(context, "google-token-user-page")
        val mika = server.state.createUser("Mika")
        server.state.addMovie(mika, "First dance", 0)
        server.state.addMovie(mika, "Second dance", 0)
        server.state.addMovie(server.state.createUser("Ren"), "Not Mika's", 0)

        val activity = Robolectric.buildActivity(UserActivity::class.java, UserActivity.createIntent(context, mika.id)).setup().also { screens += it }.get()
        val list = activity.findViewById<UserPageMovieListView>(R.id.recent_movies)!!
        waitFor("the recent movies were not shown") { list.binding.gridView.dataSize == 2 }
        assertEquals(listOf("Second dance", "First dance"), list.binding.gridView.dataSet.map { (it as tv.quasalia.service.data.Movie).memo })
        assertEquals("Recent movies", list.binding.titleView.text.toString())
        // The six newest movies are the whole list: no page loads after them, so no loading row stays under them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(list))

        list.binding.titleView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserMoviesActivity::class.java.name, opened.component!!.className)
        assertEquals(mika.id, opened.getLongExtra("id", 0))
        assertEquals("Mika", opened.getStringExtra("name"))

        // A movie without a thumbnail shows the placeholder where it is tapped, which opens the movie.
        val thumbnail = (list.binding.gridView.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0)
        assertNull(unseenControl(thumbnail))
        thumbnail.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, player.component!!.className)
    }

    /** The Compose root of the activity's first page that [isPage], once its view is there. */
    private fun composeOf(activity: FragmentActivity, isPage: (Fragment) -> Boolean): RootForTest {
        waitFor("the page did not show") { activity.supportFragmentManager.fragments.any { isPage(it) && it.view != null } }
        return findComposeRoot(activity.supportFragmentManager.fragments.first { isPage(it) }.requireView())!!
    }

    private fun RankingActivity.binding(): unnamed.ActivityRankingBinding =
        androidx.databinding.DataBindingUtil.getBinding(findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
}
