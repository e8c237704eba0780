package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.testing.resetComposeUiDispatcher
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.showCompose
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames
import java.time.Duration

/** The paged notices screen (NoticeScreens): its header, the loaded notices, a tap on one, and the empty bar. */
@RunWith(RobolectricTestRunner::class)
class NoticeScreensTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun show(notices: List<NoticeInfo.Notice>, onNotice: (Any?) -> Unit): androidx.compose.ui.node.RootForTest {
        resetComposeUiDispatcher()
        val done = LoadState.NotLoading(endOfPaginationReached = true)
        val pages = flowOf(PagingData.from(notices, LoadStates(done, done, done)))
        val view = ComposeView(controller.get())
        view.setContent {
            val items = pages.collectAsLazyPagingItems()
            NoticeScreens.NoticeScreen(
                NoticeLoadState(LoadState9.Loaded), rememberLazyListState(), items, Duration.ofDays(7),
                {}, {}, {}, {}, {}, { notice -> onNotice(notice) }, androidx.compose.ui.Modifier, currentComposer, 0,
            )
        }
        return showCompose(controller.get(), view)
    }

    @Test
    fun showsTheNoticesAndHandsATappedOneOn() {
        val tapped = ArrayList<Any?>()
        val notice = NoticeInfo.Notice(id = "n1", text = "Aoi started a live", updated = System.currentTimeMillis())
        val root = show(listOf(notice)) { tapped += it }

        waitFrames("the notice did not show") { texts(root).any { "Aoi started a live" in it } }
        assertTrue(texts(root).toString(), "Notifications" in texts(root))
        val row = semanticsNodes(root.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(notice), tapped)
    }

    @Test
    fun anEmptyListShowsTheEmptyBar() {
        val root = show(emptyList()) {}
        waitFrames("the empty bar did not show: ${texts(root)}") { "No new notices" in texts(root) }
    }
}
