/*
 * Runs one processor step for index, picked by _type. Types 0 and 2 call handle and 1 calls
 * handleAlt. Any other value settles the processor, then applies valueFor(index) with 0f and true.
 */
package unnamed

internal class DelayedActionLambda(
    private val _type: Int,
    val processor: Processor,
    val index: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (_type) {
            0 -> {
                processor.handle(index)
            }
            1 -> {
                processor.handleAlt(index)
            }
            2 -> {
                processor.handle(index)
            }
            else -> {
                processor.settle()
                processor.applyValue(0f, processor.valueFor(index), true)
            }
        }
    }
}
