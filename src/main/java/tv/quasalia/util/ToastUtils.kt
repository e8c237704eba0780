@file:JvmName("ViewUtilsKt")

package tv.quasalia.util

import android.content.Context
import android.widget.Toast

// The app's toasts: an error stays longer than a success. A null context or message shows nothing.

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
