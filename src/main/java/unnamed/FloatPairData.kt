/*
 * Defines a Compose modifier element holding a Dp width and height, copied into a new DpPairNode
 * on create and into the existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

private class DpPairElement(
    val width: Dp,
    val height: Dp,
) : ModifierNodeElement<DpPairNode>() {
    override fun create(): DpPairNode {
        val node = DpPairNode()
        node.width = width
        node.height = height
        return node
    }

    override fun update(node: DpPairNode) {
        node.width = width
        node.height = height
    }

    /**
     * Compose compares elements to decide whether update runs; equality and hash use only width
     * and height.
     */
    override fun equals(other: Any?): Boolean {
        return other is DpPairElement && width == other.width && height == other.height
    }

    override fun hashCode(): Int = width.hashCode() * 31 + height.hashCode()
}
