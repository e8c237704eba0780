package tv.quasalia.android

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Notification
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/**
 * A board reply notice opens that user's board with the server's posts and the owner's reply; a
 * post written from the board's comment button reaches the server and shows on the board.
 */
@RunWith(RobolectricTestRunner::class)
class BoardCommentActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun RecyclerView.rowTexts(): List<String> {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).flatMap { i ->
            val row = getChildAt(i) as android.view.ViewGroup
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        }
    }

    /** The rows of the board's first page (its own posts), once laid out. */
    private fun ViewPager2.firstPageRows(): List<String> {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        val page = (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as android.view.ViewGroup?
        return page?.let { (it.getChildAt(0) as RecyclerView).rowTexts() }.orEmpty()
    }

    @Test
    fun replyNoticeOpensTheBoardAndAPostReachesTheServer() {
        val json = server.state.oauth("google", "viewer-token")
        val viewer = server.state.user(json.getLong("user_id"))
        viewer.name = "Ren"
        val owner = server.state.createUser("Aoi")
        server.state.follow(viewer, owner, false)
        val post = server.state.postBoardComment(viewer, owner, "Great live today", 0).getJSONObject("comment")
        server.state.postBoardComment(owner, owner, "Thank you!", post.getLong("ucid"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val notices = Robolectric.buildActivity(NotificationActivity::class.java).setup().also { opened += it }.get()
        val list = notices.binding.communityList
        waitFor("no notice listed") { !list.isDataEmpty() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The board opens once the owner's profile has come from the server.
        waitFor("the board did not start") { shadowOf(notices).peekNextStartedActivity() != null }
        val intent = shadowOf(notices).nextStartedActivity
        assertEquals(BoardCommentActivity::class.java.name, intent.component?.className)

        val board = Robolectric.buildActivity(BoardCommentActivity::class.java, intent).setup().also { opened += it }.get()
        val pager = board.binding.viewPager as ViewPager2
        assertEquals(0, pager.currentItem)
        waitFor("the board's posts are not shown") { pager.firstPageRows() == listOf("Ren: Great live today", "Thank you!") }
        // The header's subtitle names the board's owner.
        assertEquals("Aoi's board", (board.binding.primaryView as tv.quasalia.android.common.ActionHeaderView).subTitle)

        // A follower's comment button opens the editor for a new post on this board.
        (board.binding.secondaryView).performClick()
        val editIntent = shadowOf(board).nextStartedActivityForResult
        assertEquals(BoardEditActivity::class.java.name, editIntent.intent.component?.className)
        val editor = Robolectric.buildActivity(BoardEditActivity::class.java, editIntent.intent).setup().also { opened += it }.get()
        // A refused post shows its message and gives the field back for another try.
        server.faults.fail("/v4/user/${owner.id}/board/post", 403)
        editor.commentEdit.setText("See you next week")
        // The post takes the keyboard away.
        val keyboard = context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!
        editor.commentEdit.requestFocus()
        keyboard.showSoftInput(editor.commentEdit, 0)
        editor.submitButton.performClick()
        assertEquals(false, shadowOf(keyboard).isSoftInputVisible)
        waitFor("the refusal was not shown") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); ShadowToast.getTextOfLatestToast() != null }
        assertEquals(true, editor.commentEdit.isEnabled)
        assertEquals(false, editor.isFinishing)
        server.faults.fail("/no-such-path/", 500)
        editor.submitButton.performClick()
        waitFor("the post did not reach the server") {
            synchronized(server.state) { server.state.boardComments.map { it.getString("comment") } } == listOf("Great live today", "See you next week")
        }
        // The editor closes with its result after its minimum display time.
        waitFor("the editor stays open") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); editor.isFinishing }
        shadowOf(board).receiveResult(editIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("the new post is not shown") { pager.firstPageRows().firstOrNull() == "Ren: See you next week" }

        // The writer renames on the profile edit screen; the board, opened again, names them so on each post.
        val edit = Robolectric.buildActivity(ProfileEditActivity::class.java,
            ProfileEditActivity.newIntent(context, tv.quasalia.service.data.User(server.state.userJson(viewer, viewer)))).setup().also { opened += it }.get()
        edit.findViewById<tv.quasalia.widget.ProfileEditView>(R.id.profile_edit_view)!!.binding.nameInput.setText("Ren Sky")
        val toolbar = edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single().performClick()
        waitFor("the new name is not stored") { viewer.name == "Ren Sky" }
        val again = (Robolectric.buildActivity(BoardCommentActivity::class.java, intent).setup().also { opened += it }.get().binding.viewPager as ViewPager2)
        waitFor("the board names the writer by the old name") {
            again.firstPageRows().filter { it.isNotEmpty() } == listOf("Ren Sky: See you next week", "Ren Sky: Great live today", "Thank you!")
        }
    }
}
