package tv.quasalia.android

import android.app.NotificationManager
import android.content.Context
import android.widget.CheckedTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.NotificationChannels

/** The hub's follow screen against the server stand-in: pick recommended users, follow them at once. */
@RunWith(RobolectricTestRunner::class)
class HomeFollowActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun followsTheCheckedRecommendedUsers() {
        val first = server.state.oauth("google", "follow-first").getLong("user_id")
        val second = server.state.oauth("google", "follow-second").getLong("user_id")
        val viewerJson = server.state.oauth("google", "follow-viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, viewerJson)
        val viewer = server.state.user(viewerJson.getLong("user_id"))

        val controller = Robolectric.buildActivity(HomeFollowActivity::class.java, HomeFollowActivity.createIntent(context)).setup()
        val activity = controller.get()
        val grid = activity.binding.followList
        waitFor("no users to follow") { grid.adapter?.itemCount == 2 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)

        // Every user starts checked; a tap on the second one unchecks it.
        val secondCell = (0 until grid.childCount).map { grid.getChildAt(it) as CheckedTextView }
            .single { it.text == server.state.user(second).name }
        assertTrue(secondCell.isChecked)
        secondCell.performClick()
        // The tapped cell is drawn again, unchecked.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val redrawn = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView as CheckedTextView }
            .single { it.text == server.state.user(second).name }
        assertFalse(redrawn.isChecked)
        activity.binding.actionButton.performClick()

        waitFor("no answer") { ShadowToast.showedToast("Followed") }
        assertEquals(setOf(first), viewer.follows.toSet())
        controller.pause().stop().destroy()
    }

    @Test
    fun theNoticePromptSeesTheMirroringCommentChannelTurnedOff() {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "follow-channel"))
        // The mirroring broadcast makes its comment channel; while it is on, the prompt sees notices enabled.
        NotificationChannels.MirroringBroadcastComment.createBuilder(context)
        // The screen's load checks the notices once its users are shown.
        val controller = Robolectric.buildActivity(HomeFollowActivity::class.java, HomeFollowActivity.createIntent(context)).setup()
        waitFor("no notice check") { controller.get().viewModel.notificationEnabled.value == true }

        // The user turns that channel off.
        context.getSystemService(NotificationManager::class.java)!!.notificationChannels
            .single { it.name == context.getString(tv.quasalia.R.string.mirroring_comment_channel) }
            .importance = NotificationManager.IMPORTANCE_NONE
        // A pull to refresh loads again and checks again.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (pull.apply { isAccessible = true }.get(controller.get().binding.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("no second notice check") { controller.get().viewModel.notificationEnabled.value == false }
        controller.pause().stop().destroy()
    }
}
