package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Calls composables from Kotlin code in the compiled form, which passes the Composer by hand (Kotlin lets
 * only a composable call a composable; Java callers call the compiled signature directly).
 */
object ComposeCalls {
    @JvmStatic
    fun call(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
