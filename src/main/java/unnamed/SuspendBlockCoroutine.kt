@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.flowScope

public final class SuspendBlockCoroutine(
    private val suspendBlock: suspend (Any?) -> Any?,
    private val index: Int
) {
    suspend fun invoke(value: Any): Any? = when (index) {
        0 -> {
            val r = suspendBlock(value as Preferences) as MutablePreferences
            // The returned map is marked frozen only after the block completes.
            r.freeze()
            r
        }
        1 -> {
            // The block works on a mutable copy; the copy is returned
            val r = MutablePreferences((value as Preferences).asMap().toMutableMap(), false)
            // The block's return value is ignored.
            suspendBlock(r)
            r
        }
        2 -> {
            suspendBlock(value as CoroutineScope)
            Unit
        }
        else -> {
            // Other indexes run the block on the collector in a flow scope, and the result is always Unit.
            flowScope { suspendBlock(value as FlowCollector<*>) }
            Unit
        }
    }
}
