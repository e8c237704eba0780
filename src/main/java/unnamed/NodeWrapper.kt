/*
 * A Compose modifier element that creates a WrapperNode for a LayerBlock and, on update, gives the
 * existing node the new block.
 */
package unnamed

internal class NodeWrapper(val key: LayerBlock) : ModifierNodeElement<WrapperNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeWrapper) return false
        val otherKey = other.key
        // This compares by identity, so a different but equal block instance makes the elements
        // unequal and update runs.
        return key === otherKey
    }

    override fun hashCode(): Int = key.hashCode()

    override fun create(): WrapperNode = WrapperNode(key)

    override fun update(target: WrapperNode) {
        val wq = target as WrapperNode
        val block = key
        wq.layerBlock = block
        // A detached node only stores the block. An attached node also pushes it to its layer
        // coordinator.
        if (wq.node.isAttached) {
            val coordinator = NodeUtils.requireCoordinator(wq, 2).layerCoordinator
            if (coordinator != null) {
                coordinator.updateLayerBlock(block, true)
            }
        }
    }
}
