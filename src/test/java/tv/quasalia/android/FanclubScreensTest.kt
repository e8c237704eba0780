package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import tv.quasalia.testing.unseenControl
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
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
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.service.data.fanclub.FanclubMember
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.FanclubMemberListView
import tv.quasalia.widget.TagSearchView
import tv.quasalia.widget.tag.LimitedTagListView
import androidx.recyclerview.widget.RecyclerView
import unnamed.AuthTokenStore
import unnamed.FanclubContentsState
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The fanclub, tag, music and schedule screens of this part, each started as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FanclubScreensTest {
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

    private fun logIn(name: String) = logIn(server.state.createUser(name))

    private fun logIn(user: tv.quasalia.stub.server.ServerState.User) {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The search box: the action view of the screen's menu, as its action bar shows it. */
    private fun searchViewOf(activity: TagSearchActivity): TagSearchView {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return find(activity.window.decorView, TagSearchView::class.java)!!.also { assertTrue("the search box is not shown", it.isShown) }
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The fanclub-only image: its fanclub button hands the fanclub id and the image back to the caller. */
    @Test
    fun limitedImageGivesBackTheFanclubAndImage() {
        val intent = Intent(context, FanclubLimitedImagePostActivity::class.java)
            .putExtra("fanclub_id", 12).putExtra("image_uri", "http://127.0.0.1/fanclub/12/image.png")
        val activity = Robolectric.buildActivity(FanclubLimitedImagePostActivity::class.java, intent).setup().also { screens += it }.get()

        activity.binding.fanclubButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(12, result.getIntExtra("fanclub_id", -1))
        assertEquals("http://127.0.0.1/fanclub/12/image.png", result.getStringExtra("image_uri"))
    }

    /** A fanclub-only image of 15 MB is under the 20 MB limit its message states, so it is handed back. */
    @Test
    fun limitedImageOf15MbIsAccepted() {
        tv.quasalia.testing.MediaRows.install()
        val uri = context.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
            put("_size", 15L shl 20); put("_data", java.io.File.createTempFile("image", ".png").path) })!!
        val intent = Intent(context, FanclubLimitedImagePostActivity::class.java).putExtra("fanclub_id", 12).putExtra("image_uri", uri.toString())
        val activity = Robolectric.buildActivity(FanclubLimitedImagePostActivity::class.java, intent).setup().also { screens += it }.get()
        activity.binding.fanclubButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The tag picker (MoviePublishActivity's): typed text lists the stand-in's tags that start with it; a tapped tag is the result. */
    @Test
    fun tagSearchListsTagsAndGivesBackTheTappedOne() {
        server.state.tagId("cats")
        server.state.tagId("cars")
        server.state.tagId("dogs")
        logIn("poster")
        val activity = Robolectric.buildActivity(TagSearchActivity::class.java, Intent(context, TagSearchActivity::class.java)).setup().also { screens += it }.visible().get()
        val searchView = searchViewOf(activity)
        val list = find(activity.window.decorView, LimitedTagListView::class.java)!!

        searchView.setQuery("ca", false)
        waitFor("the tags did not load") { list.dataSet.size == 2 }
        assertEquals(setOf("cats", "cars"), list.dataSet.map { (it as Tag).name }.toSet())

        layOut(list)
        // Each row shows its tag.
        assertEquals(list.dataSet.map { listOf("#" + (it as Tag).name) },
            (0 until 2).map { tv.quasalia.testing.visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView) })
        val first = (list.dataSet[0] as Tag).name
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(first, shadowOf(activity).resultIntent.getStringExtra("tag"))
    }

    /** A tag name over 16 characters is refused with a toast, and the picker stays open. */
    @Test
    fun tagSearchRefusesALongTag() {
        logIn("poster")
        val activity = Robolectric.buildActivity(TagSearchActivity::class.java, Intent(context, TagSearchActivity::class.java)).setup().also { screens += it }.visible().get()
        val searchView = searchViewOf(activity)

        searchView.setQuery("a".repeat(17), true)
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.tag_within, 16), ShadowToast.getTextOfLatestToast())
    }

    /** The members list (FanclubChatHandler's members menu item): the fanclub's members from the stand-in; a row opens the member's profile. */
    @Test
    fun membersListsTheFanclubsMembersAndOpensOne() {
        val owner = server.state.createUser("owner")
        val first = server.state.createUser("first")
        val second = server.state.createUser("second")
        server.state.createUser("outsider")
        server.state.joinFanclub(first, owner)
        server.state.joinFanclub(second, owner)
        logIn(first)
        val info = FanclubEnterInfo(server.state.fanclubJson(owner, first))
        val intent = Intent(context, FanclubMembersActivity::class.java).putExtra("fanclub_enter_info", info)
        val activity = Robolectric.buildActivity(FanclubMembersActivity::class.java, intent).setup().also { screens += it }.visible().get()
        val list = activity.findViewById<FanclubMemberListView>(R.id.content)!!

        waitFor("the members did not load") { !list.loadingInFlight && list.dataSet.size == 2 }
        assertEquals(listOf("first", "second"), list.dataSet.map { (it as FanclubMember).user.name })
        assertEquals(listOf(1L, 2L), list.dataSet.map { (it as FanclubMember).memberNumber })

        layOut(list)
        // The row shows the member's name and member number.
        assertEquals(listOf("first", "001"), tv.quasalia.testing.visibleTexts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        // The row's clickable frame (cell_fanclub_member's binding_2, the second child of its column).
        val row = ((list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1)
        assertNull(unseenControl(row))
        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        assertEquals(first.id, opened.getLongExtra("user_id", -1))
    }

    /** The contents grid (FanclubChatActivity's contents button): the owner's members-only movies, not the public one. */
    @Test
    fun contentsShowTheFanclubsMembersOnlyMovies() {
        val owner = server.state.createUser("owner")
        val member = server.state.createUser("member")
        server.state.joinFanclub(member, owner)
        server.state.addMovie(owner, "for members", 9)
        server.state.addMovie(owner, "also for members", 9)
        server.state.addMovie(owner, "for everyone", 0)
        logIn(member)
        val intent = Intent(context, FanclubContentsActivity::class.java).putExtra("fanclub_id", owner.id)
        val controller = Robolectric.buildActivity(FanclubContentsActivity::class.java, intent).setup().also { screens += it }
        val activity = controller.get()

        waitFor("the contents did not load") { activity.viewModel.state.value == FanclubContentsState.LOADED }
        assertEquals(2, (activity.binding.recyclerView as RecyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        assertEquals(View.GONE, activity.binding.errorView.visibility)

        // Recreated (turned), the grid is measured with the kept contents before it was ever laid out:
        // its cells are still a third of its width high.
        val again = controller.recreate().get()
        waitFor("the contents did not load again") { again.viewModel.state.value == FanclubContentsState.LOADED }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val grid = again.binding.recyclerView as RecyclerView
        assertTrue(grid.width > 0)
        assertEquals(grid.width / 3, grid.findViewHolderForAdapterPosition(0)!!.itemView.height)
    }

    /** A user outside the fanclub is refused: the error view shows. */
    @Test
    fun contentsRefuseAnOutsider() {
        val owner = server.state.createUser("owner")
        server.state.addMovie(owner, "for members", 9)
        logIn("outsider")
        val intent = Intent(context, FanclubContentsActivity::class.java).putExtra("fanclub_id", owner.id)
        val activity = Robolectric.buildActivity(FanclubContentsActivity::class.java, intent).setup().also { screens += it }.get()

        waitFor("the load did not fail") { activity.viewModel.state.value == FanclubContentsState.ERROR }
        assertEquals(View.VISIBLE, activity.binding.errorView.visibility)
        assertEquals(0, (activity.binding.recyclerView as RecyclerView).adapter!!.itemCount)
        // The toast is the server's message, not its answer's JSON.
        assertEquals("this fanclub is for members", ShadowToast.getTextOfLatestToast())
    }
}
