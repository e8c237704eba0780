/*
 * Holds a snapshot-state value that getValue reads. runSuspend checks that every item is a
 * LoadCandidate, then reports the current state to the downstream callback.
 */
package unnamed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlin.coroutines.coroutineContext

class ResumableCollector<T>(items: List<T>, initialState: Any?, subcomposing: LoadRequest,
                            compositionContext: Provider2,
                            downstream: Function1<ResultWrapper2<Any?>, Unit>,
                            recomposer: ContextBoundFactory) : ValueSource {

    val items: List<T> = items
    val config: LoadRequest = subcomposing
    val callback: Function1<ResultWrapper2<Any?>, Unit> = downstream
    val state: ValueHolder<Any?> = mutableStateOf(initialState)
    /**
     * Set to false by the first runSuspend, whether or not that run finished normally.
     */
    var firstRun: Boolean = true
    override fun getValue(): Any? {
        return (this.state as MutableState<*>).value
    }

    suspend fun runSuspend(): Any {
        // The finally block runs even when a cast throws: firstRun becomes false and the callback
        // still receives the state value, with the changed flag read from the coroutine context,
        // before the exception propagates.
        try {
            for (i in 0 until this.items.size) {
                // every entry has to be a non-null LoadCandidate
                this.items[i] as LoadCandidate
            }
        } finally {
            val changed = Constants2.isChanged(coroutineContext)
            this.firstRun = false
            this.callback.invoke(ResultWrapper2((this.state as MutableState<*>).value, changed))
        }
        return Unit
    }
}
