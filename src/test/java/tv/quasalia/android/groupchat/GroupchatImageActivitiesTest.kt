package tv.quasalia.android.groupchat

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.R
import org.junit.After
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.waitFrames
import tv.quasalia.api.StandIns
import unnamed.AuthTokenStore
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode

/** A group chat's picked image: the preview sends it back or discards it; a tapped image message opens the viewer, which saves it. */
@RunWith(RobolectricTestRunner::class)
class GroupchatImageActivitiesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val image = Uri.parse("https://img.stand-in.test/groupchat/photo-1.jpg")
    private val screens = mutableListOf<ActivityController<*>>()

    private var server: tv.quasalia.stub.server.StandInServer? = null

    @After fun tearDown() {
        destroyOpened(screens)
        server?.stop()
        AuthTokenStore.current = null
    }

    private inline fun <reified A : Activity> start(uri: Uri?): A {
        val intent = Intent(context, A::class.java)
        if (uri != null) intent.putExtra("image_uri", uri)
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Clicks the Compose node whose text is the string resource [textId], as a tap would. */
    private fun click(activity: Activity, textId: Int) {
        val text = activity.getString(textId)
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        val node = semanticsNodes(root.semanticsOwner.rootSemanticsNode).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: error("no clickable \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun previewSendsThePickedImageBackOrDiscardsIt() {
        val sent = start<GroupchatSendImagePreviewActivity>(image)
        click(sent, R.string.groupchat_image_send)
        assertTrue(sent.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sent).resultCode)
        assertEquals(image, shadowOf(sent).resultIntent.getParcelableExtra("image_uri", Uri::class.java))

        val discarded = start<GroupchatSendImagePreviewActivity>(image)
        click(discarded, R.string.groupchat_image_discard)
        assertTrue(discarded.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(discarded).resultCode)

        assertTrue(start<GroupchatSendImagePreviewActivity>(null).isFinishing)
    }

    /** A member taps an image message of the group chat: the viewer opens on the image (ImageThumbnail's tap). */
    private fun openViewerByTheChatsTap(): GroupchatImageViewerActivity {
        val server = StandIns.start(context).also { server = it }
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        server.state.postToGroupchat(owner, chat, "").put("image_url", image.toString()).put("thumbnail_url", "${server.state.baseUrl}/thumb.jpg")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        chat.members.add(AuthTokenStore.get(context)!!.userId)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val room = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(room.window.decorView) ?: error("no Compose content")
        // The image message's row (the thumbnail, then the time) in the message list.
        fun imageRow(): SemanticsNode? {
            root.measureAndLayoutForTest()
            val list = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } ?: return null
            return semanticsNodes(list).firstOrNull { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        }
        waitFrames("the image message never showed") { imageRow() != null }
        val at = imageRow()!!.boundsInWindow
        val now = SystemClock.uptimeMillis()
        room.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.left + 40f, at.top + 40f, 0))
        room.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.left + 40f, at.top + 40f, 0))
        waitFrames("the tap opened nothing") { shadowOf(room).peekNextStartedActivity() != null }
        val opened = shadowOf(room).nextStartedActivity
        assertEquals(GroupchatImageViewerActivity::class.java.name, opened.component!!.className)
        val viewer = Robolectric.buildActivity(GroupchatImageViewerActivity::class.java, opened).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return viewer
    }

    @Test
    fun viewerSavesTheImageAndToastsOnlyForItsOwnDownload() {
        val viewer = openViewerByTheChatsTap()
        click(viewer, R.string.groupchat_image_save)
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val id = (0L..9L).single { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        assertEquals(image, request.uri)
        assertEquals("photo-1.jpg", request.destination.lastPathSegment)
        assertEquals(viewer.getString(R.string.comm_msg_001), request.title)

        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())

        viewer.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(viewer.getString(R.string.comm_msg_002), ShadowToast.getTextOfLatestToast())
    }
}
