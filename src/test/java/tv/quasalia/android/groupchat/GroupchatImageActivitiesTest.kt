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

/** A group chat's picked image: the preview sends it back or discards it; the viewer saves it. */
@RunWith(RobolectricTestRunner::class)
class GroupchatImageActivitiesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val image = Uri.parse("https://img.stand-in.test/groupchat/photo-1.jpg")
    private val screens = mutableListOf<ActivityController<*>>()

    @After fun tearDown() = destroyOpened(screens)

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

    @Test
    fun viewerSavesTheImageAndToastsOnlyForItsOwnDownload() {
        val viewer = start<GroupchatImageViewerActivity>(image)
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
