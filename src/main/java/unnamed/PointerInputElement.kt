package unnamed

internal class PointerInputElement(
    @JvmField val pointerInput: PointerInputHandler
) : ModifierNodeElement2() {

    override fun create(): ModifierNode = PointerInputNode().also {
        it.pointerInputHandler = pointerInput
    }

    /**
     * Swaps in the new handler and invalidates the node so it takes effect.
     */
    override fun update(node: ModifierNode) {
        (node as PointerInputNode).also {
            it.pointerInputHandler = pointerInput
        }.invalidateNode()
    }

    override fun hashCode(): Int = pointerInput.hashCode()

    /**
     * Equality is by handler identity, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PointerInputElement) {
            return false
        }

        return pointerInput === other.pointerInput
    }
}
