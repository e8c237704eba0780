@file:JvmName("ContextHelpersKt")

package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** The activity (or other LifecycleOwner) this context is or wraps, or null. */
fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context != null) {
        if (context is LifecycleOwner) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context.getLifecycleOwner(): LifecycleOwner? = findLifecycleOwner()

/** A Parcelable extra of [clazz] under [key], through the typed getter where it exists (API 33+). */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

/** Registers [receiver] for broadcasts of other apps too (DownloadManager's completion). */
fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
    ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
}

/** A LiveData holding this value. */
fun <T> T.toLiveValue(): MutableLiveData<T> = MutableLiveData(this)
