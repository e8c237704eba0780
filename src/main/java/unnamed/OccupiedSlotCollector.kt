/*
 * Lazily yields the elements of the view's set whose slots are occupied, and writes each element's
 * index to consumer.current just before yielding it. Metadata is scanned one long at a time,
 * covering eight slots per long, and words with no occupied slot are skipped.
 */
package unnamed

fun collectOccupiedSlots(
    view: SetView,
    consumer: SetViewIterator
): Iterator<Any?> = iterator {
    val metadata = view.set.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Each long holds eight metadata bytes; a byte below 0x80 marks an occupied slot.
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Before lastIndex, (i - lastIndex).inv() is non-negative, so the count is 8; at i ==
            // lastIndex, 0.inv() is -1, ushr 31 gives 1, so the count is 7.
            val enableCount = 8 - (i - lastIndex).inv().ushr(31)
            for (j in 0 until enableCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    // The slot index is word index times 8 plus byte position, for example word 2,
                    // byte 3 gives 19.
                    val index = (i shl 3) + j
                    consumer.current = index
                    yield(view.set.elements[index])
                }
                slot = slot shr 8
            }
            if (enableCount != 8) return@iterator
        }
    }
}
