package unnamed

import android.app.Activity
import android.graphics.Point
import android.view.WindowManager

/**
 * What LiveArchivePlayerActivity attaches at creation and detaches at destruction. GUESS: its body
 * is in no file of the tree; a video player's window stays on while it is attached.
 */
class VideoPlayer(@Suppress("UNUSED_PARAMETER") activity: Activity) {
    private var attached: Activity? = null

    fun attach(activity: Activity) {
        attached = activity
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun detach() {
        attached?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        attached = null
    }

    companion object {
        /** The origin point that ImageLoadHelper.toAlphaMask reads as it draws a mask. */
        @JvmField
        val DEFAULT_POINT = Point()
    }
}
