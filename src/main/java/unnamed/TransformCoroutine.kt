/*
 * Either runs a TransformingFlow's transform directly with one collector and value, or collects
 * its upstream through a TaggedFlowCollector that carries the scope, the flow and a shared
 * completion reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TransformCoroutine(private val flow: TransformingFlow, private val collector: FlowCollector<Any?>, private val value: Any?) {
    /**
     * Without a value, transform receives null.
     */
    constructor(flow: TransformingFlow, collector: FlowCollector<Any?>) : this(flow, collector, null)

    suspend fun transform() { flow.transform.invoke(collector, value) }
    suspend fun collectFlow(scope: CoroutineScope) {
        val completed = Ref.ObjectRef<Any?>()
        val surogate: SuspendCollector = flow
        surogate.upstream.collect(TaggedFlowCollector(0, completed, scope, surogate, collector))
    }
}
