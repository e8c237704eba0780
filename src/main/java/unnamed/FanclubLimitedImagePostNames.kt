package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.squareup.picasso.RequestCreator
import tv.quasalia.android.FanclubLimitedImagePostActivity
import tv.quasalia.android.R

/*
 * The fanclub-limited image screen (FanclubLimitedImagePostActivity): its binding, the retry action of
 * its no-network dialog and the system bar helper are in no file of the tree and are written from their
 * callers in their plainest working form. The screen's argument reader and click kinds are the first
 * commit's FanclubPostArgsReader and FanclubPostClickListener.
 */

/** activity_fanclub_limited_image_post: the image, and over it the overlay with the close and fanclub buttons. */
class ActivityFanclubLimitedImagePostBinding(
    private val rootView: FrameLayout,
    @JvmField val imageView: ImageView,
    @JvmField val deleteImageWrapper: View,
    @JvmField val closeButton: View,
    @JvmField val fanclubButton: View,
) : ViewBindingBase {
    /** DeferredTask2 kind 16's name for the overlay (hidden once it has faded out). */
    @JvmField val loadingView: View = deleteImageWrapper

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFanclubLimitedImagePostBinding {
            val root = inflater.inflate(R.layout.activity_fanclub_limited_image_post, null, false) as FrameLayout
            return ActivityFanclubLimitedImagePostBinding(
                root,
                root.findViewById<ImageView>(R.id.imageView)!!,
                root.findViewById<View>(R.id.deleteImageWrapper)!!,
                root.findViewById<View>(R.id.closeButton)!!,
                root.findViewById<View>(R.id.fanclubButton)!!,
            )
        }
    }
}

/** The no-network dialog's retry: finishes with the same fanclub id and image uri again. */
class FinishRetryAction(
    private val activity: FanclubLimitedImagePostActivity,
    private val fanclubId: Int,
    private val imageUri: String?,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishWithResult(fanclubId, imageUri)
    }
}

object WindowInsetsUtils {
    /** Hides the status and navigation bars; a swipe shows them for a while. */
    @JvmStatic
    fun hideSystemBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /** CacheDirectory.hideSystemUi, as FullscreenImageActivity calls it. */
    @JvmStatic
    fun hideSystemUi(window: Window) = hideSystemBars(window)
}

/** A cropped image fills its view (Picasso's fit and center crop); the request keeps no flag to read back. */
var RequestCreator.isCropped: Boolean
    get() = false
    set(value) {
        if (value) fit().centerCrop()
    }

/** Picasso starts the load at into(); nothing is left to do before it. */
fun RequestCreator.start() {}
