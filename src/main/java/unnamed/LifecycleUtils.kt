package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Lifecycle lookups in call form. */
object LifecycleUtils {
    /** The activity (or other LifecycleOwner) [context] is or wraps, or null. */
    @JvmStatic
    fun findLifecycleOwner(context: Context): LifecycleOwner? = context.findLifecycleOwner()

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun coroutineScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
