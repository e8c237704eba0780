@file:JvmName("ViewUtilsKt")

package tv.quasalia.util

import android.content.Context
import android.widget.Toast
import tv.quasalia.R
import unnamed.LoadingSpinner

// The app's toasts (an error stays longer than a success; a null context or message shows nothing)
// and its loading spinner.

fun showErrorToast(context: Context?, message: CharSequence?) {
    if (context == null || message == null) return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun showErrorToast(context: Context?, resId: Int) {
    if (context == null) return
    showErrorToast(context, context.getString(resId))
}

fun showSuccessToast(context: Context?, message: CharSequence?) {
    if (context == null || message == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showSuccessToast(context: Context?, resId: Int) {
    if (context == null) return
    showSuccessToast(context, context.getString(resId))
}

@JvmName("showErrorToastOn")
fun Context.showErrorToast(message: CharSequence?) = showErrorToast(this, message)

@JvmName("showErrorToastOn")
fun Context.showErrorToast(resId: Int) = showErrorToast(this, resId)

@JvmName("showSuccessToastOn")
fun Context.showSuccessToast(message: CharSequence?) = showSuccessToast(this, message)

@JvmName("showSuccessToastOn")
fun Context.showSuccessToast(resId: Int) = showSuccessToast(this, resId)

/** A plain toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun showNormalToast(context: Context?, message: CharSequence?, duration: Int) {
    if (context == null || message == null) return
    Toast.makeText(context, message, duration).show()
}

fun showNormalToast(context: Context?, resId: Int, duration: Int) {
    if (context == null) return
    showNormalToast(context, context.getString(resId), duration)
}

@JvmName("showNormalToastOn")
fun Context.showNormalToast(message: CharSequence?, duration: Int) = showNormalToast(this, message, duration)

@JvmName("showNormalToastOn")
fun Context.showNormalToast(resId: Int, duration: Int) = showNormalToast(this, resId, duration)

/**
 * The error toast of a failed request: the server's message when there is one (a String),
 * otherwise the generic network failure message.
 */
@JvmOverloads
fun showNetworkErrorToast(context: Context?, error: Any? = null) {
    if (context == null) return
    val message = (error as? CharSequence)?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.network_failed)
    showErrorToast(context, message)
}

@JvmName("showNetworkErrorToastOn")
fun Context.showNetworkErrorToast(error: Any? = null) = showNetworkErrorToast(this, error)

/** Shows a modal loading spinner with [message]; dismiss it with [dismissSpinner]. */
@JvmOverloads
fun showSpinner(context: Context, message: String?, cancelable: Boolean = true): LoadingSpinner =
    LoadingSpinner(context, message).apply {
        setCancelable(cancelable)
        show()
    }

@JvmName("showSpinnerOn")
fun Context.showSpinner(message: String?, cancelable: Boolean = true): LoadingSpinner = showSpinner(this, message, cancelable)

fun dismissSpinner(spinner: LoadingSpinner?) {
    if (spinner != null && spinner.isShowing) {
        spinner.dismiss()
    }
}

@JvmName("dismissSpinnerOn")
fun LoadingSpinner.dismissSpinner() = dismissSpinner(this)
