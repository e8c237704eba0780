/*
 * Runs source.dispatchWithTarget(target) as interruptible blocking work while holding one
 * semaphore permit, so concurrent callers never exceed the permit count.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class MutexLockedRunner(private val source: SourceSink, private val target: RequestContext, private val mutex: Semaphore) {
    suspend fun runInLock(): DispatchResult =
        mutex.withPermit {
            runInterruptible {
                source.dispatchWithTarget(target)
            }
        }
}
