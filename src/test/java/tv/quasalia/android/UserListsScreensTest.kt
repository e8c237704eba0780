package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.footprint.FootprintActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.texts
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/** The user list screens against the server stand-in: footprints, blocked users, a user's followers. */
@RunWith(RobolectricTestRunner::class)
class UserListsScreensTest {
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

    private fun signIn(name: String, viewer: ServerState.User = server.state.createUser(name)): ServerState.User {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        return viewer
    }

    @Test
    fun footprintsListTheVisitorsAndATapOpensTheVisitorsPage() {
        val me = signIn("aoi")
        val mika = server.state.createUser("mika")
        server.state.footprint(mika, me)
        server.state.footprints.last().put("created_at", 1_700_000_000L)
        server.state.footprint(me, server.state.createUser("bob"))
        // A visitor who has since deleted their account (the app's request) is no longer listed.
        server.state.footprint(signIn("ken"), me)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signIn(me.name, me)

        // The notice screen's "open footprints" event (NotificationFragment, left out) starts it so.
        val activity = Robolectric.buildActivity(FootprintActivity::class.java, Intent(context, FootprintActivity::class.java)).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView)!!
        waitFrames("no visitor") { root.measureAndLayoutForTest(); nodeWithText(root, "mika") != null }
        assertEquals(null, nodeWithText(root, "bob") ?: nodeWithText(root, "ken"))
        // The visit's time: the server's seconds, in the device's zone.
        assertEquals(listOf(java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(1_700_000_000_000))),
            texts(root).filter { it.contains('/') })

        nodeWithText(root, "mika")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the visitor's page did not open") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, intent.component!!.className)
        assertEquals(mika.id, UserActivity.getUserId(intent))
    }

    @Test
    fun aFootprintsFanButtonFollowsTheVisitor() {
        val me = signIn("aoi")
        val mika = server.state.createUser("mika")
        server.state.footprint(mika, me)

        val activity = Robolectric.buildActivity(FootprintActivity::class.java, Intent(context, FootprintActivity::class.java)).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView)!!
        waitFrames("no fan button") { root.measureAndLayoutForTest(); nodeWithText(root, "Follow") != null }
        nodeWithText(root, "Follow")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the visitor was not followed") { me.follows.contains(mika.id) }
        // The list loads again: the followed visitor's row has no fan button.
        waitFrames("the fan button stayed") { root.measureAndLayoutForTest(); nodeWithText(root, "Follow") == null }
        assertEquals(null, nodeWithText(root, "Follow"))
    }

    @Test
    fun theSettingsBlockedUsersRowListsThemAndUnblocksOneAfterAsking() {
        val me = signIn("aoi")
        val mika = server.state.createUser("mika")
        val bob = server.state.createUser("bob")
        server.state.block(me, mika)
        server.state.block(me, bob)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().also { screens += it }.get()
        val root = findComposeRoot(settings.window.decorView)!!
        waitFrames("no blocked users row") { root.measureAndLayoutForTest(); nodeWithText(root, "Blocked users") != null }
        nodeWithText(root, "Blocked users")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the block list did not open") { shadowOf(settings).peekNextStartedActivity() != null }
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(BlockUsersActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(BlockUsersActivity::class.java, intent).setup().also { screens += it }.get()
        val list = activity.binding.userList
        waitFor("no blocked users") { viewTexts(list).containsAll(listOf("mika", "bob")) }

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "mika" in viewTexts(it) }
        rowButton(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Unblock mika?", dialogMessage(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("mika was not unblocked") { "mika" !in viewTexts(list) }
        assertEquals(listOf("bob"), viewTexts(list).filter { it == "mika" || it == "bob" })
        assertFalse(me.blocks.contains(mika.id))
        // bob, the first of two rows before, is now the only one: its row is drawn again with the single row's background.
        val bobsRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "bob" in viewTexts(it) }
        assertEquals(tv.quasalia.R.drawable.img_pad_pop_background_top, shadowOf(bobsRow.background).createdFromResId)
    }

    @Test
    fun theBlockedUsersListLoadsItsNextPageAtItsEnd() {
        val me = signIn("aoi")
        val names = (1..25).map { "blocked $it" }
        names.forEach { server.state.block(me, server.state.createUser(it)) }

        val activity = Robolectric.buildActivity(BlockUsersActivity::class.java, Intent(context, BlockUsersActivity::class.java)).setup().also { screens += it }.get()
        val list = activity.binding.userList
        fun shown(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return viewTexts(list).filter { it.startsWith("blocked ") }
        }
        waitFor("the first page did not load") { shown().size == 20 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the next page did not load") { shown().size >= 25 }
        assertEquals(names.sorted(), shown().sorted())
    }

    /** The row's unblock button (cell_block_user's last text). */
    private fun rowButton(row: View): TextView = (row as ViewGroup).getChildAt(row.childCount - 1) as TextView
}
