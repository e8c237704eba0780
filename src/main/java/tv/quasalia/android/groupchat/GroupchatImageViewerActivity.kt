/*
 * Shows a full-screen image taken from the intent; a tap closes the screen, and the download
 * action queues a DownloadManager request into the public Downloads folder. The latest download id
 * is kept in the saved state across recreation. A broadcast receiver, registered only while
 * resumed, shows a toast when the download with that id completes.
 */
package tv.quasalia.android.groupchat

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import tv.quasalia.android.R
import unnamed.BaseLifecycleActivity
import unnamed.GroupchatImageViewer
import unnamed.TheOneAndOnlyTheme
import unnamed.getParcelableCompat
import unnamed.registerReceiverCompat

class GroupchatImageViewerActivity : BaseLifecycleActivity() {

    private var downloadId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing image_uri ends the activity before any content is set.
        val imageUri = intent.getParcelableCompat<Uri>("image_uri", Uri::class.java) ?: run {
            finish()
            return
        }

        savedInstanceState?.run {
            downloadId = getLong("download_id")
        }

        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))

        setContent {
            TheOneAndOnlyTheme {
                GroupchatImageViewer(
                uri = imageUri,
                onImageTap = { finish() },
                onDownload = { downloadImage(uri = imageUri) },
                )
            }
        }
    }

    fun downloadImage(uri: Uri) {
        // A URI with no last path segment has no file name, so no download is queued.
        val name = uri.lastPathSegment ?: return

        val request = DownloadManager.Request(uri).apply {
            setTitle(getString(R.string.comm_msg_001))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        }
        // Only the latest id is kept, so earlier downloads still complete but no longer match in
        // the receiver.
        downloadId = (this.getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        downloadId?.let {
            outState.putLong("download_id", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registered here and removed in onPause, so the toast appears only while this screen is
        // in front; a download that finishes while paused shows only the system notification the
        // request enables.
        registerReceiverCompat(this, downloadCompleteReceiver, intentFilter)

    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(downloadCompleteReceiver)
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast arrives for every DownloadManager download, so the id comparison
            // limits the toast to this screen's latest one.
            if (downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)) {
                Toast.makeText(context, R.string.comm_msg_002, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
