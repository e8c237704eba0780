package unnamed

import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of most screens: an AppCompatActivity with one modal progress dialog that the screen and
 * its helpers show and hide.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun showProgress(activity: BaseActivity) {
            activity.showProgress()
        }

        @JvmStatic
        fun showLoading(activity: BaseActivity) = showProgress(activity)

        @JvmStatic
        fun showDefaultSpinner(activity: BaseActivity) = showProgress(activity)

        @JvmStatic
        fun prepare(activity: BaseActivity) = showProgress(activity)

        @JvmStatic
        fun prepareRequest(activity: BaseActivity) = showProgress(activity)

        @JvmStatic
        fun beforeRouting(activity: BaseActivity) = showProgress(activity)
    }

    /** Player events of the live player that the screen shows. */
    interface PlaybackListener {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        fun onNetworkLost() {}

        fun onHostLost() {}

        fun onStreamStopped() {}
    }

    private var progressDialog: ProgressDialog? = null

    open fun getPlaybackListener(): PlaybackListener? = null

    @JvmOverloads
    fun showProgress(message: String? = null, cancelable: Boolean = true) {
        if (isFinishing || isDestroyed) return
        val dialog = progressDialog ?: ProgressDialog(this).also { progressDialog = it }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmOverloads
    fun showProgressDialog(@StringRes messageId: Int = 0) {
        showProgress(if (messageId != 0) getString(messageId) else null, false)
    }

    fun hideProgress() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun hideProgressDialog() = hideProgress()

    fun dismissLoading() = hideProgress()

    override fun onDestroy() {
        hideProgress()
        progressDialog = null
        super.onDestroy()
    }
}
