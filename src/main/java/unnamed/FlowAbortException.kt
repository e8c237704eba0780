package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to stop the flow it collects once it has what it needs (kotlinx.coroutines'
 * internal AbortFlowException, which code outside kotlinx cannot name); [owner] is the collector that
 * threw it, so the code that started the collection can tell its own abort from another's.
 */
class FlowAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
