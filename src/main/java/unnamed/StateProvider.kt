package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collab screen's derived flows over its InviteData state (CollabViewModel): kinds 3 to 6 map
 * each state through InviteStateCollector 3 to 6 (the invite tab's info, the invitable users, the
 * inviters, the battle-invitable users).
 */
class StateProvider(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(InviteStateCollector(collector, kind))
    }
}
