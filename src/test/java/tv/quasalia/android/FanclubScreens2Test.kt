package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import unnamed.FanClubMessageBinding
import unnamed.FanclubChatMessageList
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanclub.STATUS
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.overlappingTexts
import tv.quasalia.testing.route
import tv.quasalia.testing.shownTextBoxes
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.MovieGridFragment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The fanclub chat's body, the fanclub profile edit and the thanks recipients, each started as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FanclubScreens2Test {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun logIn(user: ServerState.User) {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
    }

    /** The fanclub's link (fc/<id>) opens its chat with its messages, newest at the bottom; a sent message joins them and the stand-in keeps it. */
    @Test
    fun fanclubChatShowsItsMessagesAndSendsOne() {
        val owner = server.state.createUser("owner")
        val member = server.state.createUser("member")
        server.state.joinFanclub(member, owner)
        server.state.postFanclubMessage(owner, owner, "welcome")
        server.state.postFanclubMessage(owner, member, "thanks")
        logIn(member)

        val activity = Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup().also { screens += it }.get()
        val list = activity.binding.chatList
        waitFor("the chat's messages were not shown") { list.dataSet.size == 2 }
        assertEquals(listOf("thanks", "welcome"), list.dataSet.map { it.body })
        // The roles as the app reads them (Fanclub.Role): the owner's message and the member's, the member's entry.
        assertEquals(listOf(Fanclub.Role.MEMBER, Fanclub.Role.OWNER), list.dataSet.map { it.role })
        assertEquals(Fanclub.Role.MEMBER, activity.viewModel.enterInfo!!.role)
        assertEquals("owner's fanclub", activity.title)
        list.view.measure(1080, 1920)
        list.view.layout(0, 0, 1080, 1920)
        // The row is the first commit's row binding (view_fanclub_message_item): the sender's name and the message.
        val row = (list.view.findViewHolderForAdapterPosition(1) as FanclubChatMessageList.RowHolder).binding as FanClubMessageBinding
        assertEquals("owner" to "welcome", row.nameView.text.toString() to row.messageView.text.toString())
        // Its name and text (and time) each have their own place.
        list.view.measure(1080, 1920)
        list.view.layout(0, 0, 1080, 1920)
        val shown = shownTextBoxes(row.root)
        assertTrue("$shown", shown.map { it.first }.containsAll(listOf("owner", "welcome")))
        assertEquals("$shown", emptyList<String>(), overlappingTexts(row.root))

        activity.binding.messageInput.setText("hello")
        activity.binding.sendButton.performClick()
        waitFor("the message was not sent") { list.dataSet.size == 3 && list.dataSet[0].status == STATUS.SENT }
        assertEquals("hello", list.dataSet[0].body)
        assertEquals("", activity.binding.messageInput.text.toString())
        assertEquals(listOf("hello", "thanks", "welcome"), server.state.fanclubMessages(owner).map { it.getString("body") })
    }

    /**
     * The chat list (FanclubChatListView) keeps a bound row's Presenter through a garbage collection: an older
     * message of the same day then takes the day line off the row that was the oldest.
     */
    @Test
    fun anOlderMessageMovesTheDayLineOfARowBoundBeforeACollection() {
        val member = tv.quasalia.service.data.fanclub.FanclubMember(tv.quasalia.service.data.User(5000, "member"))
        val noon = java.util.Calendar.getInstance().apply { set(2024, 0, 10, 12, 0, 0) }.timeInMillis / 1000
        fun message(id: Long, created: Long) = tv.quasalia.service.data.fanclub.FanclubMessage(id, 1, member, "m$id", created)
        val list = tv.quasalia.widget.FanclubChatListView(context, null)
        list.setData(listOf(message(1001, noon + 60), message(1000, noon)))
        val row = androidx.databinding.DataBindingUtil.inflate<FanClubMessageBinding>(android.view.LayoutInflater.from(context), R.layout.view_fanclub_message_item, null, false)
        list.bindItem(row, 1, 0)
        assertTrue(row.item.needsHeader)
        System.gc()
        list.appendData(listOf(message(999, noon - 60)))
        assertEquals(false, row.item.needsHeader)
    }

    /** A long press on the member's own message opens its menu (FanclubChatHandler kind 5); Delete takes it off the chat and the stand-in. */
    @Test
    fun aMemberDeletesTheirMessageFromItsMenu() {
        val owner = server.state.createUser("owner")
        val member = server.state.createUser("member")
        server.state.joinFanclub(member, owner)
        server.state.postFanclubMessage(owner, owner, "welcome")
        server.state.postFanclubMessage(owner, member, "typo")
        logIn(member)

        val activity = Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup().also { screens += it }.get()
        val list = activity.binding.chatList
        waitFor("the chat's messages were not shown") { list.dataSet.size == 2 }
        list.view.measure(1080, 1920)
        list.view.layout(0, 0, 1080, 1920)
        val row = (list.view.findViewHolderForAdapterPosition(0) as FanclubChatMessageList.RowHolder).binding as FanClubMessageBinding
        row.bubble.performLongClick()
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val items = mutableListOf<android.widget.TextView>()
        fun collect(view: View) {
            if (view is android.widget.TextView) items += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(menu.window!!.decorView)
        items.single { it.text == context.getString(R.string.fanclub_message_menu_delete) }.performClick()
        waitFor("the message was not deleted") { list.dataSet.size == 1 }
        assertEquals(listOf("welcome"), list.dataSet.map { it.body })
        assertEquals(listOf("welcome"), server.state.fanclubMessages(owner).map { it.getString("body") })
    }

    /**
     * The owner's fanclub profile edit, opened as the chat's menu opens it (intent with fanclub_id): it shows the
     * fanclub's introduction; its button edits it in the text editor, and the edited text is saved at the stand-in.
     */
    @Test
    fun fanclubProfileEditSavesTheIntroduction() {
        val owner = server.state.createUser("owner")
        server.state.setFanclubMemo(owner, "old memo")
        logIn(owner)

        val intent = Intent(context, FanclubProfileEditActivity::class.java).putExtra("fanclub_id", owner.id)
        val screen = Robolectric.buildActivity(FanclubProfileEditActivity::class.java, intent).setup().also { screens += it }
        val activity = screen.get()
        waitFor("the fanclub was not shown") { activity.binding.memoText.text.toString() == "old memo" }
        assertEquals(View.VISIBLE, activity.binding.movieEmptyLayout.visibility)

        activity.binding.saveButton.performClick()
        val editor = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextEditActivity::class.java.name, editor.intent.component!!.className)
        assertEquals("old memo", editor.intent.getStringExtra("text"))
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("text", "new memo"))
        waitFor("the memo was not saved") { server.state.fanclubJson(owner, owner).getString("memo") == "new memo" }
        waitFor("the saved memo was not shown") { activity.binding.memoText.text.toString() == "new memo" }
        assertEquals("new memo", activity.fanclub!!.memo)

        // The movie button's chooser: its first option opens the movie picker for the introduction movie.
        activity.binding.movieButton.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MoviePickerActivity::class.java.name, picker.component!!.className)
        assertEquals(unnamed.MoviePickerMode.FanclubIntroduce, picker.getSerializableExtra("key_mode"))

        // The owner taps one of their movies in the picker's grid: its answer is saved and the screen shows the movie.
        val movie = server.state.addMovie(owner, "my intro", 1)
        val pickerScreen = Robolectric.buildActivity(MoviePickerActivity::class.java, picker).setup().also { screens += it }
        val grid = (pickerScreen.get().supportFragmentManager.findFragmentById(R.id.fragment_content) as MovieGridFragment).binding!!.movieGrid
        waitFor("the picker did not show the owner's movie") {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
            grid.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals(listOf(movie.secret), grid.dataSet.map { (it as Movie).secret })
        (androidx.databinding.DataBindingUtil.getBinding<unnamed.LiveItemBinding2>(grid.findViewHolderForAdapterPosition(0)!!.itemView)!!
            .profileImageOrPresenter as View).performClick()
        shadowOf(activity).receiveResult(picker, shadowOf(pickerScreen.get()).resultCode, shadowOf(pickerScreen.get()).resultIntent)
        waitFor("the movie was not saved") { server.state.fanclubJson(owner, owner).optJSONObject("movie")?.getString("secret") == movie.secret }
        waitFor("the saved movie was not shown") { activity.binding.movieLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.movieEmptyLayout.visibility)
        assertEquals("my intro", activity.binding.movieMemoText.text.toString())
        pickerScreen.destroy()
        screen.destroy()
    }

    /** Without a fanclub id the profile edit closes at once with the entry error, before any request. */
    @Test
    fun fanclubProfileEditWithoutAFanclubCloses() {
        logIn(server.state.createUser("owner"))
        val activity = Robolectric.buildActivity(FanclubProfileEditActivity::class.java, Intent(context, FanclubProfileEditActivity::class.java)).setup().also { screens += it }.get()

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.fanclub_entry_error_others), ShadowToast.getTextOfLatestToast())
    }
}
