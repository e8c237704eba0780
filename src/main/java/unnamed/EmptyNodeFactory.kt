package unnamed

internal object EmptyNodeFactory : ModifierNodeElement2() {
    /**
     * There is only one instance, so identity equality and a constant hash keep every use equal.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = 1019320052
    override fun createNode(): ModifierNode = EmptyNode()
    override fun bindNode(node: ModifierNode) {
        // The node holds no state, so there is nothing to update.
        node as EmptyNode
    }
}
