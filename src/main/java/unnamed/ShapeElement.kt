/*
 * A Compose modifier element that builds an OverscrollEffectNode once and, when elements differ,
 * copies shape, config and size into the existing node instead of rebuilding it.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

internal class ShapeElement(
    private val enabled: Boolean,
    private val shape: Function0<*>,
    private val config: OverscrollConfig,
    private val size: Float
) : ModifierNodeElement<OverscrollEffectNode>() {
    override fun createNode(): OverscrollEffectNode = OverscrollEffectNode(enabled, shape, config, size)

    override fun updateNode(node: OverscrollEffectNode) {
        node.shape = shape
        // active is reset to true on every update, matching the constant true folded into
        // hashCode.
        node.active = true
        node.config = config
        node.size = size
        // Only a change in enabled launches OverscrollToggleBlock in the node's scope, so other
        // updates start no coroutine.
        if (node.enabled != enabled) {
            node.enabled = enabled
            launch(node.scope(), block = OverscrollToggleBlock(node, null, 2))
        }
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeElement) return false

        // shape compares by identity, so a new lambda instance makes the elements unequal and
        // leads to updateNode.
        return enabled == other.enabled
                && shape === other.shape
                && config == other.config
                && DpValue.isEqual(size, other.size)
    }
}
