package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The lifecycle library's `LifecycleOwner.lifecycleScope`, under the names that the files call. */
object LifecycleScopes {
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
