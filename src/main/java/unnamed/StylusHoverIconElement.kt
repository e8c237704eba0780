/*
 * Compose modifier element for the shared stylus pointer icon plus an optional touch-bounds
 * expansion. On update it refreshes the node's icon only if it differs and the cursor is inside,
 * and always overwrites the expansion. Because the icon is the same constant for every instance,
 * equality and hashing vary only with the expansion.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

class StylusHoverIconElement(
    val touchBoundsExpansion: BoundsExpansion?
) : ModifierNodeElement<Modifier.Node>() {

    override fun create() = StylusHoverIconNode(PointerIcons.stylusIcon, touchBoundsExpansion)

    override fun update(node: Modifier.Node) {
        val hoverNode = node as StylusHoverIconNode
        val icon = PointerIcons.stylusIcon
        if (hoverNode.icon != icon) {
            hoverNode.icon = icon
            if (hoverNode.cursorInBounds) {
                hoverNode.refreshIcon()
            }
        }
        hoverNode.touchBoundsExpansion = touchBoundsExpansion
    }

    override fun hashCode(): Int {
        val result = HashUtils.combine(1022 * 31, 31, false)
        // A null expansion adds 0 to the fixed base hash.
        return result + (touchBoundsExpansion?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconElement) return false
        return PointerIcons.stylusIcon == PointerIcons.stylusIcon &&
            touchBoundsExpansion == other.touchBoundsExpansion
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=${PointerIcons.stylusIcon}, overrideDescendants=false, " +
            "touchBoundsExpansion=$touchBoundsExpansion)"
    }
}
