package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/*
 * Names ActionRunnerLambda's kinds 1 and 2 use (in no file of the tree; no caller of those kinds is in
 * a file either, so each holds only what the kind reads).
 */

/** Kind 1: a text entry waiting to be saved: readied by [prepare], its text and range from [pendingEntry], saved to [store]. */
interface InputSession {
    val store: EntryStore?

    /** Set once the entry was handled (saved or not). */
    var completed: Boolean

    fun prepare()

    fun pendingEntry(): Pair<String, EntryRange>?
}

/** The part of the text an entry covers, from [start] up to [end] (exclusive). */
data class EntryRange(val start: Int, val end: Int) {
    val isEmpty: Boolean get() = start >= end
}

/** Where text entries are saved: one save at a time ([runExclusive]), on its own [dispatcher]. */
interface EntryStore {
    val dispatcher: CoroutineDispatcher

    suspend fun <T> runExclusive(block: suspend () -> T): T

    fun write(text: String, range: EntryRange)
}

/** Kind 2: a gate the block waits at: its listener hears that it waits, and [continuation] resumes it. */
class CoroutineBlock2(@JvmField val listener: GateListener) {
    @JvmField
    var continuation: CancellableContinuation<Unit>? = null
}

/** Hears whether a gate holds a block. */
fun interface GateListener {
    fun onChange(waiting: Boolean)
}
