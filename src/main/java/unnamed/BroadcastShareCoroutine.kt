/*
 * Renders the finish dialog's view into a bitmap and opens a share chooser with it and the share
 * text. run captures the view over the dialog window, caches the bitmap, builds the intent, starts
 * the chooser, then logs a SHARE action and clears the schedule dialog flag.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import tv.quasalia.service.log.AfterBroadcastFinishedLog
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.ShareSheetIntentBuilder
import tv.quasalia.util.makeLayeredBitmapAsync

class BroadcastShareCoroutine(
    private val fragment: BroadcastFinishDialog,
    private val view: View,
    private val shareText: String,
    private val activity: FragmentActivity
) {
    suspend fun run() {
        val dialog = fragment.getDialog()
        val window = dialog?.getWindow()
        val views = listOf(view)
        val config = Bitmap.Config.ARGB_8888
        // window is null when the fragment has no dialog.
        val bitmapAsync = makeLayeredBitmapAsync(window, views, config = config)
        val cachedBitmap = ImageUtils.getCachedBitmap(activity, bitmapAsync)
        val builder = ShareSheetIntentBuilder(shareText, cachedBitmap)
        val intent = builder.build()
        fragment.startActivity(Intent.createChooser(intent, null))
        fragment.sendFinishedLog(AfterBroadcastFinishedLog.Action.SHARE)
        fragment.viewModel.resetScheduleState()
    }
}
