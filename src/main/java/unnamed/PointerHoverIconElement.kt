/*
 * Compose modifier element that creates a hover-icon node for one pointer icon and, when
 * recomposed with a different icon, writes it into the existing node. Equality compares the icons,
 * while hashing uses the icon's type.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

class PointerHoverIconElement(
    val icon: HoverPointerIcon,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): PointerHoverIconNode = PointerHoverIconNode(icon, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconElement) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        return icon.type * 31 + false.hashCode()
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
    }

    override fun update(node: Modifier.Node) {
        val hoverNode = node as PointerHoverIconNode
        val current = hoverNode.icon
        if (current != icon) {
            hoverNode.icon = icon
            // The icon is re-applied at once only while the cursor is inside the node; otherwise
            // just the stored value changes.
            if (hoverNode.cursorInBounds) {
                hoverNode.refreshIcon()
            }
        }
    }

}
