package unnamed

import android.view.View
import com.squareup.picasso.Callback
import tv.quasalia.android.FullscreenImageActivity

// The fullscreen image screen's (FullscreenImageActivity) names whose files stay out (the merged
// LambdaDispatcher, ViewClickHandler and CacheDirectory) or are in no file of the tree: each kind's
// body as the screen uses it.

/** LambdaDispatcher kind 14: the "image_url" extra (null without one). */
fun LambdaDispatcher(activity: FullscreenImageActivity, kind: Int): () -> String? = { activity.intent.getStringExtra("image_url") }

/** ViewClickHandler kind 24: the close button closes the screen. */
fun ViewClickHandler(activity: FullscreenImageActivity, kind: Int): View.OnClickListener = View.OnClickListener { activity.finish() }

/** Written from its caller (in no file of the tree): kind 24, the spinner goes once the image has loaded or failed. */
fun ImageLoadCallback(activity: FullscreenImageActivity, kind: Int): Callback = object : Callback {
    override fun onSuccess() {
        activity.binding.progressBar.visibility = View.GONE
    }

    override fun onError() {
        activity.binding.progressBar.visibility = View.GONE
    }
}
