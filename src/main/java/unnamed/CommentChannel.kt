package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A kotlinx MutableSharedFlow under the name the code gives its event flows (made by
 * SharedFlows.create and the same factory under its other names).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class CommentChannel(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    /** Puts a comment into the channel without waiting (the callers' name for push). */
    fun send(value: Any?) = push(value)
}
