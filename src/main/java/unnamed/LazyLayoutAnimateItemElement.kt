package unnamed

data class LazyLayoutAnimateItemElement(
    val fadeInSpec: Holder,
    val placementSpec: Holder,
    val fadeOutSpec: Holder,
) : ModifierNodeElement2() {
    override fun create(): ModifierNode {
        val node = LazyLayoutAnimateNode()
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
        return node
    }

    /**
     * Reuses the existing node, so every spec set in create must also be reassigned here.
     */
    override fun update(node: ModifierNode) {
        val node = node as LazyLayoutAnimateNode
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
    }
}
