package unnamed

internal class ScrollNodeElement(
    @JvmField val node: ScrollNodeOwner
) : ModifierNodeElement2() {

    /**
     * Every create returns the same node.node instance.
     */
    override fun create(): ModifierNode = node.node

    override fun update(node: ModifierNode) {
        node as LinkedTreeNode
    }

    override fun hashCode(): Int = node.node.hashCode()

    /**
     * Identity equality keeps the hash consistent, and any new element counts as changed.
     */
    override fun equals(other: Any?): Boolean = other === this

}
