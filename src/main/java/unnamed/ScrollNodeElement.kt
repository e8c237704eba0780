/*
 * Exposes the node owned by a ScrollNodeOwner as a modifier element, and update only casts it.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class ScrollNodeElement(
    @JvmField val node: ScrollNodeOwner
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node = node.node

    override fun update(node: Modifier.Node) {
        node as LinkedTreeNode
    }

    override fun hashCode(): Int = node.node.hashCode()

    /**
     * Equal only to itself, so each new instance counts as changed.
     */
    override fun equals(other: Any?): Boolean = other === this

}
