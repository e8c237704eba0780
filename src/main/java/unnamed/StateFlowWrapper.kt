package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only view of a StateFlow that a view model hands out, as kotlinx.coroutines'
 * asStateFlow() makes it: readers see the value and collect it, only the owner sets it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowWrapper<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
