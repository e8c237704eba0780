/*
 * Copies four Dp bounds and enforceIncoming into a SizeNode, on create or on update. A bound left
 * out defaults to Dp.Unspecified. equals and hashCode cover all five fields, so an element
 * differing in any of them counts as changed and its node is updated.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal class SizeElement(
    val minWidth: Dp = Dp.Unspecified,
    val minHeight: Dp = Dp.Unspecified,
    val maxWidth: Dp = Dp.Unspecified,
    val maxHeight: Dp = Dp.Unspecified,
    val enforceIncoming: Boolean
) : ModifierNodeElement<SizeNode>() {
    override fun create() = SizeNode().also {
        it.minWidth = minWidth
        it.minHeight = minHeight
        it.maxWidth = maxWidth
        it.maxHeight = maxHeight
        it.enforceIncoming = enforceIncoming
    }
    /**
     * Must copy the same fields as create, so a reused node ends up as if freshly created.
     */
    override fun update(node: SizeNode) {
        node.minWidth = minWidth
        node.minHeight = minHeight
        node.maxWidth = maxWidth
        node.maxHeight = maxHeight
        node.enforceIncoming = enforceIncoming
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeElement) return false

        if (minWidth != other.minWidth) return false
        if (minHeight != other.minHeight) return false
        if (maxWidth != other.maxWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (enforceIncoming != other.enforceIncoming) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields equals compares, with multiplier 31, so equal elements
        // always hash alike.
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + maxHeight.hashCode()
        result = 31 * result + enforceIncoming.hashCode()
        return result
    }
}
