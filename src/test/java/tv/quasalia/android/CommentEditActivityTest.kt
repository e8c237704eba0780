package tv.quasalia.android

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.CommentEditBinding

/** The movie comment editor's rules: the 140-character limit, the reply's quoted start, the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class CommentEditActivityTest {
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

    /** Signs a viewer in and opens the editor on a movie of another user, as the comment list's write button does. */
    private fun openEditor(replyId: Long = 0, comment: String? = null): Pair<CommentEditActivity, CommentEditBinding> {
        val viewer = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        val movie = Movie.fromJson(server.state.movieJson(server.state.addMovie(server.state.createUser("liver"), "the original", 1), viewer))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val editor = Robolectric.buildActivity(CommentEditActivity::class.java,
            CommentEditActivity.createIntent(host, movie, replyId, comment)).setup().also { opened += it }.get()
        val root = editor.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return editor to DataBindingUtil.getBinding<CommentEditBinding>(root)!!
    }

    @Test
    fun moreThan140CharactersAreCountedInRedAndRefusedAndExactly140IsPosted() {
        val (editor, binding) = openEditor()
        binding.editText.setText("a".repeat(141))
        assertEquals("141/140", binding.remainCount.text.toString())
        assertEquals(Color.RED, binding.remainCount.currentTextColor)
        binding.sendButtonCard.performClick()
        assertEquals(context.getString(R.string.comment_within, 140), dialogMessage(ShadowDialog.getLatestDialog()))
        assertTrue(server.state.movieComments.isEmpty())

        binding.editText.setText("a".repeat(140))
        assertEquals("140/140", binding.remainCount.text.toString())
        assertEquals(Color.DKGRAY, binding.remainCount.currentTextColor)
        binding.sendButtonCard.performClick()
        waitFor("the comment was not posted") { editor.isFinishing }
        assertEquals(140, server.state.movieComments.single().getString("comment").length)
    }

    @Test
    fun aReplyStartsWithTheQuoteOnItsOwnLineAndIsPostedAsAReply() {
        val (editor, binding) = openEditor(replyId = 77, comment = ">>liver")
        assertEquals(">>liver\n", binding.editText.text.toString())
        assertEquals(">>liver\n".length, binding.editText.selectionStart)
        binding.editText.append("thanks")
        binding.sendButtonCard.performClick()
        waitFor("the reply was not posted") { editor.isFinishing }
        val posted = server.state.movieComments.single()
        assertEquals(">>liver\nthanks", posted.getString("comment"))
        assertEquals(77L, posted.getLong("reply_id"))
    }

    /** The typed comment stays in the editor when the screen is recreated (a turn, or the process restored). */
    @Test
    fun aRecreatedEditorKeepsTheTypedComment() {
        val (_, binding) = openEditor()
        binding.editText.setText("Nice one")
        val recreated = opened.last().recreate().get()
        val kept = DataBindingUtil.getBinding<CommentEditBinding>(recreated.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("Nice one", kept.editText.text.toString())
        assertEquals("8/140", kept.remainCount.text.toString())
    }

    @Test
    fun quotedTextIsNotPrefilledForATopLevelComment() {
        val (_, binding) = openEditor(replyId = 0, comment = ">>liver")
        assertEquals("", binding.editText.text.toString())
    }

    @Test
    fun tooManyCommentsAndOtherFailuresKeepTheEditorOpenWithTheirOwnMessages() {
        val (editor, binding) = openEditor()
        binding.editText.setText("Nice one")
        server.faults.fail("/v5/movie/", 429)
        binding.sendButtonCard.performClick()
        assertFalse(binding.sendButtonCard.isEnabled)
        waitFor("no refusal shown") { ShadowToast.showedToast(context.getString(R.string.error_too_many_comments)) }
        assertTrue(binding.sendButtonCard.isEnabled)
        assertTrue(binding.editText.isEnabled)
        assertFalse(editor.isFinishing)

        ShadowToast.reset()
        server.faults.fail("/v5/movie/", 500)
        binding.sendButtonCard.performClick()
        waitFor("no failure shown") { ShadowToast.showedToast(context.getString(R.string.network_failed)) }
        assertFalse(editor.isFinishing)
        assertTrue(server.state.movieComments.isEmpty())
    }
}
