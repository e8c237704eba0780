package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [source]'s values mapped by MappingFlowCollector's selector [kind]: each collector is
 * wrapped in MappingFlowCollector(collector, this, kind) (R8's merged map flows).
 */
class SourceFlow(@JvmField val source: Flow<*>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MappingFlowCollector(collector, this, kind))
    }
}
