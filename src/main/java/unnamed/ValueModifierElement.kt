/*
 * A Compose modifier element that hands its ValueWrapper to a ValueModifierNode, setting it when
 * the node is created and again on every update.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class ValueModifierElement(
    private val value: ValueWrapper,
) : ModifierNodeElement<Modifier.Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ValueModifierElement ?: return false
        return value == otherModifier.value
    }

    /**
     * Only the wrapper's inner value is hashed, so wrappers that are equal must also share an
     * inner value for the hash to stay consistent.
     */
    override fun hashCode(): Int = value.value.hashCode()

    override fun create(): Modifier.Node = ValueModifierNode().also { node ->
        node.value = value
    }

    override fun update(node: Modifier.Node) {
        // The cast expects a node this element created; any other node type throws.
        val valueNode = node as ValueModifierNode
        valueNode.value = value
    }
}
