/*
 * Takes the next id from the session's atomic counter and sends the key. If notify is set, it
 * posts a ValueResult with the key, its hash (0 for null) and that id.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class RequestIdEmitter(
    private val idHolder: IntHolder,
    private val session: TypeHolder,
    private val key: Any?,
    private val notify: Boolean
) {
    suspend fun emit(scope: ValueSink) {
        val lock = session.idCounter()
        val value = (lock.state.atomic as AtomicInteger).incrementAndGet()
        idHolder.value = value
        scope.send(key)
        if (notify) {
            session.events.post(ValueResult(key, key?.hashCode() ?: 0, idHolder.value))
        }
    }
}
