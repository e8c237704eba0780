package tv.quasalia.android.mypage

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.android.RankingActivity
import tv.quasalia.android.RecordListActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.openMyPage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The MY_PAGE profile's level, status and streamer rank rows open what the old my page's handlers open. */
@RunWith(RobolectricTestRunner::class)
class MyPageRowsTest {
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
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theLevelStatusAndStreamerRankRowsOpenTheirScreens() {
        val userId = signUp(context, "google-token-rows")
        server.state.streamerRanks[userId] = 9
        val (hub, tab) = openMyPage(context)
        val profile = tab.childFragmentManager.fragments.filterIsInstance<MyPageProfileFragment>().single()
        waitFor("no profile") { profile.binding.profileView.nameText.text.toString().isNotEmpty() }

        profile.binding.detailList.performClick()
        waitFor("no level detail") { shadowOf(hub).peekNextStartedActivity() != null }
        val level = shadowOf(hub).nextStartedActivity
        assertEquals(LevelDetailActivity::class.java.name, level.component!!.className)
        assertEquals(userId, level.getParcelableExtra<User>("user")!!.id)

        profile.binding.statusList.performClick()
        waitFor("no records") { shadowOf(hub).peekNextStartedActivity() != null }
        assertEquals(RecordListActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)

        // The streamer rank notice's tap opens the streamers' ranking page.
        waitFor("no streamer rank") { findComposeRoot(profile.binding.composeRank)?.let { nodeWithText(it, "Streamer rank: A2 (0 stars)") } != null }
        val rank = nodeWithText(findComposeRoot(profile.binding.composeRank)!!, "Streamer rank: A2 (0 stars)")!!
        generateSequence(rank) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("no ranking") { shadowOf(hub).peekNextStartedActivity() != null }
        val ranking = shadowOf(hub).nextStartedActivity
        assertEquals(RankingActivity::class.java.name, ranking.component!!.className)
        assertEquals(RankingActivity.Page.LiveStreamer.ordinal, ranking.getIntExtra("page", -1))
    }
}
