package tv.quasalia.util

/**
 * One operation run at a time for many callers: the first [startOrJoin] starts it, later calls join
 * it, and [completeAndDrainListeners] ends it and hands back everyone who waited, to be notified.
 */
class SingleFlightOperation<T> {
    private val listeners = ArrayList<T>()
    private var running = false

    /** Adds [listener]; true when this call started the operation, false when it joined one running. */
    @Synchronized
    fun startOrJoin(listener: T): Boolean {
        listeners.add(listener)
        if (running) {
            return false
        }
        running = true
        return true
    }

    /** Ends the operation and returns its listeners (empty when none waited). */
    @Synchronized
    fun completeAndDrainListeners(): List<T> {
        running = false
        val drained = ArrayList(listeners)
        listeners.clear()
        return drained
    }
}
