package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Sends each value of a flow on into a producer's channel (MultiBranchCoroutine kind 9; kotlinx's SendingCollector). */
class ProducerSendCollector(private val producer: SendChannel<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producer.send(value)
    }
}

/** Collects [flow] into [producer] under the context it is run with (MultiBranchCoroutine kind 9's forwarding block). */
class ProducerForwardTask(
    private val flow: Flow<Any?>,
    private val producer: ProducerScope<Any?>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        flow.collect(ProducerSendCollector(producer, 2))
        return Unit
    }
}
