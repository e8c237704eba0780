package unnamed

public final class ArrayEmitCoroutine(
    private val input: OrderedSetView,
    private val output: OrderedSetIterator
) {

    public suspend fun SequenceScope<Any?>.emitAll() {
        val set = input.set
        val nodes = set.nodes
        var index = set.head
        // Int.MAX_VALUE marks the end of the chain.
        while (index != Int.MAX_VALUE) {
            // the link to the next element sits in bits 31..61 of the node
            val next = (nodes[index] shr 31 and 0x7fffffffL).toInt()
            // Next is read before yield, so edits to this node while suspended don't change the
            // walk.
            output.current = index
            yield(input.set.elements[index])
            index = next
        }
    }
}
