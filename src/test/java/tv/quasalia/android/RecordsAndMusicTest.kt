package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Record
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import tv.quasalia.widget.PlayerScreenView
import tv.quasalia.widget.RecordListView
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * A user's records (RecordListActivity, opened with the intent its createIntent builds: its starter,
 * MypageActivity, is not in the build): the list shows the user's ended lives from the stand-in,
 * newest first, and a tap opens the player (RecordPlayerActivity), which loads the record and shows
 * its title and user over the video; the signed-in owner deletes one with a long press, once
 * confirmed; a record gone from the stand-in closes the player; pulled again while a reload is out,
 * the list shows each record once.
 */
@RunWith(RobolectricTestRunner::class)
class RecordsAndMusicTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun records(userId: Long, name: String): Pair<RecordListActivity, RecordListView> {
        val user = User(JSONObject().put("id", userId).put("name", name))
        val activity = Robolectric.buildActivity(RecordListActivity::class.java, RecordListActivity.createIntent(context, user)).setup().also { opened += it }.get()
        return activity to findList(activity.findViewById<View>(android.R.id.content)!!)!!
    }

    private fun findList(view: View): RecordListView? = when (view) {
        is RecordListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun rows(list: RecordListView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsTheUsersRecordsAndATapOpensThePlayer() {
        signUp(context, "google-token-records-viewer")
        val liver = server.state.createUser("Rin")
        server.state.startLive(liver, "Morning talk")
        server.state.endLive(liver)
        server.state.startLive(liver, "Night songs")
        server.state.endLive(liver)

        val (activity, list) = records(liver.id, liver.name)
        waitFor("records not listed") { rows(list).size == 2 }
        assertEquals(listOf("Night songs", "Morning talk"), rows(list).flatMap { viewTexts(it) })

        rows(list)[1].performClick()
        val toPlayer = shadowOf(activity).nextStartedActivity!!
        assertEquals(RecordPlayerActivity::class.java.name, toPlayer.component!!.className)

        // The player loads the record from the stand-in and shows its title and user over the video.
        val player = Robolectric.buildActivity(RecordPlayerActivity::class.java, toPlayer).setup().also { opened += it }.get()
        waitFor("record not shown") {
            player.findViewById<TextView>(R.id.record_title)?.text?.toString() == "Morning talk"
        }
        assertEquals("Rin", player.findViewById<TextView>(R.id.record_user_name)!!.text.toString())
        val shown = player.findViewById<PlayerScreenView>(R.id.record_player_screen)!!.player
        assertNotNull(shown)
        // A turn keeps the screen and its playing player: the screen turns its video itself (onConfigurationChanged).
        RuntimeEnvironment.setQualifiers("+land")
        opened.last().configurationChange()
        assertSame(player, opened.last().get())
        assertSame(shown, player.findViewById<PlayerScreenView>(R.id.record_player_screen)!!.player)
    }

    @Test
    fun aRecordDeletedMeanwhileClosesThePlayer() {
        signUp(context, "google-token-records-gone")
        val liver = server.state.createUser("Sora")
        val live = server.state.startLive(liver, "Gone soon")
        server.state.endLive(liver)
        val record = Record(JSONObject().put("live_session_id", live.id).put("title", live.title).put("user_id", liver.id))
        server.state.lives.remove(live.id)

        val player = Robolectric.buildActivity(RecordPlayerActivity::class.java, RecordPlayerActivity.createIntent(context, record)).setup().also { opened += it }.get()
        waitFor("player not closed") { player.isFinishing }
        assertEquals(context.getString(R.string.network_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOwnerDeletesARecordOnceConfirmed() {
        val userId = signUp(context, "google-token-records-owner")
        val owner = server.state.user(userId)
        server.state.startLive(owner, "First live")
        server.state.endLive(owner)
        val second = server.state.startLive(owner, "Second live")
        server.state.endLive(owner)

        val (_, list) = records(userId, owner.name)
        waitFor("records not listed") { rows(list).size == 2 }
        rows(list)[0].performLongClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The question names the record (RecordListActivity formats its title in).
        assertTrue(viewTexts(confirm.window!!.decorView).contains("Delete \"Second live\"?"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("record not deleted") { !server.state.lives.containsKey(second.id) }
        waitFor("row not removed") { rows(list).flatMap { viewTexts(it) } == listOf("First live") }
    }

    @Test
    fun aSecondPullWhileTheRecordsReloadListsEachOnce() {
        signUp(context, "google-token-records-pulls")
        val liver = server.state.createUser("Mio")
        server.state.startLive(liver, "Only live")
        server.state.endLive(liver)
        val (_, list) = records(liver.id, liver.name)
        waitFor("records not listed") { rows(list).size == 1 }

        // Pulled, then pulled again while the first reload's answer is still out (answers reach the list on
        // the main looper, which does not run between the pulls): both answers come.
        val refresh = generateSequence(list.parent) { it.parent }.filterIsInstance<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>().first()
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        pull.onRefresh()
        val client = unnamed.NetworkHeaders.INSTANCE.client.dispatcher
        waitFor("the reloads were not answered") { client.runningCallsCount() == 0 && rows(list).isNotEmpty() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Only live"), rows(list).flatMap { viewTexts(it) })
    }
}
