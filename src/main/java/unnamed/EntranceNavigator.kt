package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * R8's merge of small helpers under one name; the members written so far are kotlinx's channel
 * factory (Channel(capacity, onBufferOverflow, onUndeliveredElement) in its defaults form: bit 1 of
 * [mask] takes the default capacity, bit 2 the default overflow, bit 4 no undelivered handler).
 */
object EntranceNavigator {
    @JvmStatic
    fun newChannel(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): Channel<Any?> =
        Channel(
            if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
            if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            if (mask and 4 != 0) null else onUndeliveredElement,
        )

    /** ChannelFlow.produceIn's buffer: the same factory. */
    @JvmStatic
    fun create2(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): Channel<Any?> =
        newChannel(capacity, onBufferOverflow, onUndeliveredElement, mask)
}
