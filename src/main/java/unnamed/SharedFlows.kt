package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) as the compiled code
 * calls it: create(extraBufferCapacity, mask, onBufferOverflow), where mask bit 1 leaves the
 * replay at 0, bit 2 the extra buffer at 0 and bit 4 the overflow policy at SUSPEND.
 */
object SharedFlows {
    @JvmStatic
    fun create(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): CommentChannel =
        CommentChannel(
            MutableSharedFlow(
                0,
                if (mask and 2 != 0) 0 else extraBufferCapacity,
                if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            )
        )
}

/** SharedFlows.create under another name. */
object SharedFlowFactory {
    @JvmStatic
    fun create(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): CommentChannel =
        SharedFlows.create(extraBufferCapacity, mask, onBufferOverflow)
}

/** SharedFlows.create under another name. */
object CommentChannelKt {
    @JvmStatic
    fun create(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): CommentChannel =
        SharedFlows.create(extraBufferCapacity, mask, onBufferOverflow)
}

/** SharedFlows.create and MutableStateFlow(value) under the names the view models call them by. */
object FlowFactory {
    @JvmStatic
    fun createChannel(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): CommentChannel =
        SharedFlows.create(extraBufferCapacity, mask, onBufferOverflow)

    @JvmStatic
    fun <T> createFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
