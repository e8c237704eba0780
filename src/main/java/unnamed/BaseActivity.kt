package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import tv.quasalia.App
import tv.quasalia.android.CommentEditActivity
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.util.UrlRoutingManager

/**
 * Base of most screens: an AppCompatActivity with one modal progress dialog that the screen and
 * its helpers show and hide, the message and confirm dialogs the screens show, and the shared
 * element transition that opens a movie from a tapped view.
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

        /** Options of a shared element transition from the tapped view (by its transition name). */
        @JvmStatic
        fun createTransitionOptions(activity: Activity, view: View): Bundle? =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, ViewCompat.getTransitionName(view) ?: "")
                .toBundle()

        @JvmStatic
        fun makeTransitionOptions(activity: Activity, view: View): Bundle? = createTransitionOptions(activity, view)

        @JvmStatic
        fun makeSceneOptions(activity: Activity, view: View): Bundle? = createTransitionOptions(activity, view)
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

    /** The message form of [showProgressDialog] that some screens call with an already resolved string. */
    fun showProgressDialog(message: String) = showProgress(message, false)

    fun hideProgress() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun hideProgressDialog() = hideProgress()

    open fun dismissLoading() = hideProgress()

    fun hideLoading() = hideProgress()

    fun dismissProgressDialog() = hideProgress()

    /** Written from its caller (the movie importer): the message form with its cancel flag, handing back the dialog the caller shows progress on. */
    fun showProgressDialog(message: String, cancelable: Boolean): ProgressDialog? {
        showProgress(message, cancelable)
        return progressDialog
    }

    /** The sign-up attribute step's names for [showProgress] and [hideProgress]. */
    fun showMessage(message: String?, cancelable: Boolean) = showProgress(message, cancelable)

    fun hideMessage() = hideProgress()

    fun startIndicator() = showProgress(null, false)

    fun startIndicatorWithMessage(@StringRes messageId: Int) = showProgressDialog(messageId)

    private var lastActionAt = 0L

    /** Written from its caller (the music menu's dubbing menu): a second tap within 500 ms of the last is blocked, so one tap opens one dialog. */
    fun isActionBlocked(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        val blocked = lastActionAt != 0L && now - lastActionAt < 500
        lastActionAt = now
        return blocked
    }

    fun isActivityDestroyed(): Boolean = isDestroyed

    fun isFinishingOrDestroyed(): Boolean = isFinishing || isDestroyed

    fun finishDelayed(delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishingOrDestroyed()) finish() }, delayMillis)
    }

    /** Runs [action] on the main thread after [delayMillis] (the account deletion's finish). */
    fun runDelayed(action: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    /**
     * The first step of the account deletion's local logout: the progress shown for the request
     * goes. (Its other-version body is not in the tree; hiding the progress is what the callers
     * imply.)
     */
    fun prepareLogout() = hideProgress()

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
        supportActionBar?.title = title
    }

    fun setAppBarTitle(title: CharSequence?) = setToolbarTitle(title)

    /** The title under the name MovieActivity calls. */
    fun showTitle(title: CharSequence?) = setToolbarTitle(title)

    /** The title and subtitle under the names TagMovieActivity calls (the tag's name, its movie count). */
    fun setTitleText(title: CharSequence?) = setToolbarTitle(title)

    fun setSubtitleText(subtitle: CharSequence?) {
        supportActionBar?.subtitle = subtitle
    }

    /** A message the screen's input check gives, with OK (CommentEditActivity). */
    fun showErrorMessage(message: String?) = showMessageDialog(message)

    /**
     * The progress under the name CommentEditActivity calls with a time in milliseconds; the tree
     * holds no body for it, so it shows the progress as showProgress() does.
     */
    fun showProgress(delayMillis: Int) = showProgress()

    /** Opens [movie] on its own in the movie player, from the tapped view's transition [options]. */
    @JvmOverloads
    fun openMovie(movie: Movie, options: Bundle? = null) {
        startActivity(MoviePlayerActivity.createIntent(this, movie, MovieStatus.SINGLE), options)
    }

    /** [openMovie] under the names FanclubMoviesActivity and TagMovieActivity call. */
    fun startMovieActivity(movie: Movie, options: Bundle?) = openMovie(movie, options)

    fun startMovie(movie: Movie, options: Bundle?) = openMovie(movie, options)

    /** Opens the comment editor on [movie] for a new comment, answering [requestCode] (MovieCommentActivity). */
    fun startCommentEditForResult(movie: Movie, requestCode: Int) {
        startActivityForResult(CommentEditActivity.createIntent(this, movie), requestCode)
    }

    private fun showDialog(builder: AlertDialog.Builder): AlertDialog? {
        if (isFinishingOrDestroyed()) return null
        return builder.show()
    }

    /** A message with an OK button that closes it. */
    fun showMessageDialog(title: String?, message: String?): AlertDialog? =
        showDialog(AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null))

    fun showMessageDialog(message: String?): AlertDialog? = showMessageDialog(null, message)

    /** A message with OK, which runs the listener, an optional title and a cancel listener. */
    fun showMessageDialog(
        message: String?,
        listener: DialogInterface.OnClickListener?,
        title: String?,
        cancelListener: DialogInterface.OnCancelListener?
    ): AlertDialog? =
        showDialog(
            AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setOnCancelListener(cancelListener)
        )

    /** An error message: the same dialog as showMessageDialog (LiveBroadcastActivity2, LiveActivitySub ... call it so). */
    @JvmOverloads
    fun showErrorDialog(
        message: String?,
        listener: DialogInterface.OnClickListener?,
        title: String? = null,
        cancelListener: DialogInterface.OnCancelListener? = null
    ): AlertDialog? = showMessageDialog(message, listener, title, cancelListener)

    /** An error message with a title and an icon: the same dialog as showActionDialog (UgsvSelectionDispatcher calls it so). */
    fun showErrorDialog(title: String?, message: String?, iconId: Int, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showActionDialog(title, message, iconId, listener)

    /** A message with OK, which runs the listener, and Cancel. */
    fun showConfirmDialog(message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showDialog(
            AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
        )

    /** The same with an optional title and a cancel listener (AccountActivity's disconnect confirm). */
    fun showConfirmDialog(
        message: String?,
        listener: DialogInterface.OnClickListener?,
        title: String?,
        cancelListener: DialogInterface.OnCancelListener?
    ): AlertDialog? =
        showDialog(
            AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnCancelListener(cancelListener)
        )

    /** A message with OK, which runs the listener. */
    fun showAlertDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showDialog(AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, listener))

    fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showAlertDialog(title, message, listener)

    fun showAlert(message: String?): AlertDialog? = showAlertDialog(null, message, null)

    /** A message with OK, which runs the listener (if any). */
    fun showMessage(message: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showAlertDialog(null, message, listener)

    /** A message with an optional icon, OK, which runs the listener, and Cancel. */
    fun showActionDialog(title: String?, message: String?, iconId: Int, listener: DialogInterface.OnClickListener?): AlertDialog? {
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
        if (iconId != 0) builder.setIcon(iconId)
        return showDialog(builder)
    }

    /**
     * The answer to PermissionHelper's request (code 123): its pending handler learns whether every
     * asked permission is granted now.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            PermissionHelper.callback.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    /**
     * A link traced through this screen (a hop of its route, past the hub: RoutingCallback put the link, ACTION_VIEW
     * and "timeStamp" on the intent) goes on to its next hop, once per timeStamp, as the hub routes its own
     * (EntranceActivity.handleIncomingIntent).
     */
    override fun onResume() {
        super.onResume()
        val timeStamp = intent?.getLongExtra(UrlRoutingManager.KEY_TIME_STAMP, -1L) ?: -1L
        if (this is EntranceActivity || timeStamp <= App.instance.lastIntentTimestamp) return
        val route = UrlRoutingManager.findTerminatable(intent.dataString) ?: return
        if (route.hops.none { it.activityClass == javaClass }) return
        App.instance.lastIntentTimestamp = timeStamp
        UrlRoutingManager.rotate(this, route, object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) = from.startActivity(intent)

            override fun onFailure(e: Exception?) {}
        }, true)
    }

    override fun onDestroy() {
        hideProgress()
        progressDialog = null
        super.onDestroy()
    }
}
