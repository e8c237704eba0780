package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Dp

/**
 * A [ModifierNodeElement] which offsets the content by [x] and [y].
 *
 * @param x The horizontal offset value.
 * @param y The vertical offset value.
 * @param rtlAware Whether the offset is RTL aware.
 */
private class OffsetModifierElement(
    val x: Dp,
    val y: Dp,
    val rtlAware: Boolean,
) : ModifierNodeElement<OffsetNode>() {

    /**
     * The node takes the element's values only at creation; later changes go through update.
     */
    override fun create() = OffsetNode(x, y, rtlAware)

    override fun update(node: OffsetNode) {
        // a changed offset needs a new placement pass
        if (node.x != x || node.y != y || node.rtlAware != rtlAware) {
            node.invalidatePlacement()
        }
        // These assignments must follow the comparison above, or old and new values would always
        // match and placement would never be invalidated.
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    /**
     * Covers the same three fields as equals, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return x == otherModifier.x && y == otherModifier.y && rtlAware == otherModifier.rtlAware
    }

    override fun toString(): String =
        "OffsetModifierElement(x=$x, y=$y, rtlAware=$rtlAware)"
}
