package unnamed

internal class NodeReferenceElement(
    val node: NodeReference
) : ModifierNodeElement<ReferenceNode>() {
    override fun create(): ReferenceNode = ReferenceNode().also {
        it.reference = node
    }

    /**
     * Removes the node from its previous reference's collection before adding it to the new one,
     * so it stays listed under only its current reference.
     */
    override fun update(node: ReferenceNode) {
        node.reference?.apply {
            nodes.remove(node)
        }
        node.reference = this.node.apply {
            nodes.add(node)
        }
    }

    /**
     * Equality follows NodeReference.equals only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NodeReferenceElement) {
            if (node == other.node) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = node.hashCode()
}
