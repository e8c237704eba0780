@file:JvmName("ContextHelpersKt")

package unnamed

import android.content.Context
import android.content.ContextWrapper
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

/** A LiveData holding this value. */
fun <T> T.toLiveValue(): MutableLiveData<T> = MutableLiveData(this)
