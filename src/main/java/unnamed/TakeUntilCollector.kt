package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Both variants behave alike, so the variant is not kept.
class TakeUntilCollector<T>(private val predicate: suspend (T) -> Boolean, private val found: Ref.ObjectRef<Any?>, variant: Int) : FlowCollector<T> {
    override suspend fun emit(item: T) {
        if (predicate(item)) {
            found.element = item
            // Throwing stops upstream collection; the matching item stays in found for the caller.
            throw FlowAbortException(this)
        }
    }
}
