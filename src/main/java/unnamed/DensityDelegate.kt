package unnamed

import kotlinx.coroutines.sync.Mutex as MutexLock

// Tracks whether a press was finished or cancelled; density conversions go to [density].
class DensityDelegate(val density: MagnifierParams) : MagnifierParams by density {
    /**
     * Starts unlocked; awaitAndReset locks it, and finish or cancel releases it.
     */
    val signal = MutexLock(false)
    var finished = false
    var cancelled = false

    fun finish() {
        finished = true
        // Unlocks only while held, so repeated finish or cancel calls don't unlock twice.
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    fun cancel() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    suspend fun awaitAndReset() {
        signal.lock()
        finished = false
        cancelled = false
    }

    // Waits until the press is finished or cancelled and reports whether it was finished.
    suspend fun awaitFinished(): Boolean {
        if (!finished && !cancelled) {
            // Locking then unlocking at once waits for release without keeping the lock.
            signal.lock()
            signal.unlock(null)
        }
        return finished
    }
}
