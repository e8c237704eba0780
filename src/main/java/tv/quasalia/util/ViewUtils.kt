/*
 * Object with JvmStatic members that forwards toast and spinner calls to the same-named top-level
 * functions in this package. It also hands out view IDs from one process-wide counter.
 */
package tv.quasalia.util

import android.content.Context
import unnamed.LoadingSpinner

object ViewUtils {
    /**
     * Shared by every caller of generateViewId. The counter only grows, and the remainder keeps
     * the returned values below 0x7F000000.
     */
    private var viewIdSeqence: Int = 0

    // Wraps before 0x7F000000, where app resource IDs start
    fun generateViewId(): Int = ++viewIdSeqence % 0x7F000000

    @JvmStatic
    fun showErrorToast(context: Context?, message: CharSequence?) = tv.quasalia.util.showErrorToast(context, message)

    @JvmStatic
    fun showErrorToast(context: Context?, resId: Int) = tv.quasalia.util.showErrorToast(context, resId)

    @JvmStatic
    fun showSuccessToast(context: Context?, message: CharSequence?) = tv.quasalia.util.showSuccessToast(context, message)

    @JvmStatic
    fun showSuccessToast(context: Context?, resId: Int) = tv.quasalia.util.showSuccessToast(context, resId)

    @JvmStatic
    fun showNormalToast(context: Context?, message: CharSequence?, duration: Int) = tv.quasalia.util.showNormalToast(context, message, duration)

    @JvmStatic
    fun showNormalToast(context: Context?, resId: Int, duration: Int) = tv.quasalia.util.showNormalToast(context, resId, duration)

    @JvmStatic
    @JvmOverloads
    fun showSpinner(context: Context, message: String?, cancelable: Boolean = true): LoadingSpinner =
        tv.quasalia.util.showSpinner(context, message, cancelable)

    @JvmStatic
    fun dismissSpinner(spinner: LoadingSpinner?) = tv.quasalia.util.dismissSpinner(spinner)
}
