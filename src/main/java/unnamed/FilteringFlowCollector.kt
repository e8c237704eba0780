package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Mode 0 forwards values while the predicate holds and aborts the flow otherwise,
// mode 1 runs the action before forwarding, any other mode forwards the transformed value.
class FilteringFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Defaults to mode 0, the take-while behaviour.
     */
    constructor(
        predicate: suspend (Any?) -> Boolean,
        downstream: FlowCollector<Any?>
    ) : this(downstream, predicate, 0)

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Passing this as the owner lets the operator recognise its own abort.
                if (predicate(value)) downstream.emit(value) else throw AbortFlowException(this)
            }
            1 -> {
                predicate(value)
                downstream.emit(value)
            }
            else -> {
                // In this mode every value must be a Transformer, otherwise the cast throws.
                value as Transformer<Any>
                downstream.emit(value.transform(predicate))
            }
        }
    }
}
