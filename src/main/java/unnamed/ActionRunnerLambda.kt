/*
 * Runs one of three suspend actions chosen by _type, casting owner to whatever that branch needs:
 * 0 delegates to a DeferredAction, 1 writes an InputSession's pending entry into its store, and
 * any other value suspends on a CoroutineBlock2.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ActionRunnerLambda(
    private val _type: Int,
    private val owner: Any
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (_type) {
            0 -> (owner as DeferredAction).invoke()
            1 -> {
                val session = owner as InputSession
                session.prepare()
                val entry = session.pendingEntry()
                if (entry != null) {
                    val (text, range) = entry
                    val store = session.store
                    // Nothing is written for an empty text or an empty range.
                    if (store != null && text.isNotEmpty() && !range.isEmpty) {
                        withContext(store.dispatcher) {
                            store.runExclusive {
                                store.write(text, range)
                            }
                        }
                    }
                }
                // Set even when there was no entry, no store or nothing to write.
                session.completed = true
                Unit
            }
            else -> {
                val gate = owner as CoroutineBlock2
                suspendCancellableCoroutine<Unit> { cont ->
                    gate.listener.onChange(true)
                    // The coroutine stays suspended until this stored continuation is resumed or
                    // cancelled.
                    gate.continuation = cont
                }
                Unit
            }
        }
    }
}
