/*
 * Modifier element whose node carries no data: every instance equals every other and hashes to 0,
 * so a new instance counts as unchanged and update has nothing to copy.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

internal class EmptyNodeElement : ModifierNodeElement<EmptyNode>() {

    override fun create(): EmptyNode {
        return EmptyNode()
    }

    override fun equals(other: Any?): Boolean {
        return other is EmptyNodeElement
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun update(node: EmptyNode) {}
}
