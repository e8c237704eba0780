package unnamed

data class LottieAnimationSizeElement(
    val width: Int,
    val height: Int
) : ModifierNodeElement2() {

    override fun create(): ModifierNode {
        return LottieAnimationSizeNode().apply {
            this.width = this@LottieAnimationSizeElement.width
            this.height = this@LottieAnimationSizeElement.height
        }
    }

    /**
     * Reuses the node built by create and overwrites both sizes; the cast assumes create produced
     * it.
     */
    override fun update(node: ModifierNode) {
        node as LottieAnimationSizeNode
        node.width = width
        node.height = height
    }
}
