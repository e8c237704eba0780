package unnamed

import android.os.Looper
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.movie.MovieComment

/**
 * The movie comment list's view model (MovieCommentFragment): a comment's time text, its creator
 * and own flags, and how loaded pages reach the list (each page as its new rows, a refresh
 * whole, a posted comment on its own).
 */
@RunWith(RobolectricTestRunner::class)
class MovieCommentViewModelTest {
    private val viewModel = MovieCommentViewModel(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() { AuthTokenStore.current = null }

    private fun json(id: Long, userId: Long, created: Long) =
        JSONObject().put("id", id).put("user_id", userId).put("comment", "c$id").put("created", created)

    @Test
    fun parseGivesTheTimeTextAndTheFlags() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            AuthTokenStore.current = AuthTokenStore().apply { userId = 9L }
            viewModel.creatorUserId = 5L
            val now = System.currentTimeMillis() / 1000

            val recent = viewModel.parseComment(json(1, 5, now - 5 * 60))
            assertEquals("5 minutes ago", recent.postsTimeText)
            assertTrue(recent.isCreatorComment)
            assertFalse(recent.isMyComment)

            val mine = viewModel.parseComment(json(2, 9, now - 150 * 60))
            assertTrue(mine.isMyComment)
            assertFalse(mine.isCreatorComment)

            // Six days or more: the date. 1700000000 is 2023-11-14 22:13 UTC.
            assertEquals("2023/11/14", viewModel.parseComment(json(4, 1, 1_700_000_000)).postsTimeText)
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun pagesReachTheListAsTheirNewRowsAndARefreshWhole() {
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val first = (1L..3L).map { MovieComment(commentId = it) }
        viewModel.loadedComments.addAll(first)
        MovieCommentViewModel.`publishComments$default`(viewModel, null, 1)
        idle()
        assertEquals(first, viewModel.pagedComments.value)

        val second = (4L..5L).map { MovieComment(commentId = it) }
        viewModel.loadedComments.addAll(second)
        MovieCommentViewModel.`publishComments$default`(viewModel, null, 1)
        idle()
        assertEquals(second, viewModel.pagedComments.value)
        assertNull(viewModel.commentList.value)

        // A refresh (the fragment's swipe) publishes the reloaded rows whole.
        viewModel.loadedComments = arrayListOf(MovieComment(commentId = 9))
        viewModel.fullRefreshPending = true
        MovieCommentViewModel.`publishComments$default`(viewModel, null, 1)
        assertEquals(listOf(MovieComment(commentId = 9)), viewModel.commentList.value)
        assertFalse(viewModel.fullRefreshPending)

        // A posted comment goes to selectedComment only.
        val posted = MovieComment(commentId = 10)
        MovieCommentViewModel.`publishComments$default`(viewModel, posted, 0)
        idle()
        assertEquals(posted, (viewModel.selectedComment.value as kotlin.Pair<*, *>).first)
        assertEquals(second, viewModel.pagedComments.value)
    }
}
