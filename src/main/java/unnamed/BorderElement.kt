/*
 * Describes a border by its brush and width: create builds a BorderNode holding both values, and
 * update copies them onto an existing node. The equals and hashCode pair decides whether an
 * existing node can be reused.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal class BorderElement(
    val brush: BorderBrush,
    val width: Float,
) : ModifierNodeElement<Modifier.Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        // The brush is compared by identity, not equals, so two distinct brush objects count as a
        // change even when their contents match.
        return brush === other.brush && width == other.width
    }

    override fun hashCode(): Int {
        return brush.hashCode() * 31 + width.hashCode()
    }

    override fun create(): Modifier.Node = BorderNode().apply {
        brush = this@BorderElement.brush
        width = this@BorderElement.width
    }

    override fun update(node: Modifier.Node) {
        (node as BorderNode).apply {
            brush = this@BorderElement.brush
            width = this@BorderElement.width
        }
    }
}
