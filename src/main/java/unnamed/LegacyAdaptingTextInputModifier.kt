/*
 * Ties a text input node to a service adapter. createNode builds a TextInputModifierNode from the
 * three constructor values, and update moves an existing node onto this element's adapter, state
 * and selection manager. While the node is attached, an adapter holds at most one node, so the
 * node must leave the old adapter before it joins the new one.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class LegacyAdaptingTextInputModifier(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: TimelineState,
    val textFieldSelectionManager: Config3
) : ModifierNodeElement<Modifier.Node>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingTextInputModifier) return false

        // The adapter is compared with equals, the other two values by identity.
        if (this.serviceAdapter != other.serviceAdapter) return false
        if (this.legacyTextFieldState !== other.legacyTextFieldState) return false
        if (this.textFieldSelectionManager !== other.textFieldSelectionManager) return false
        return true
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun createNode(): Modifier.Node {
        return TextInputModifierNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)
    }

    override fun update(element: Modifier.Node) {
        val node = element as TextInputModifierNode
        // Stopping input and unregistering go through the adapter still stored on the node, which
        // is the previous one.
        if (node.isAttached) {
            node.textInputModifier.stopInput()
            node.textInputModifier.unregisterModifier(node)
        }

        node.textInputModifier = serviceAdapter

        if (node.isAttached) {
            val serviceAdapter = serviceAdapter
            // The new adapter must not already hold a node; if it does, throwIllegalState is
            // called before the adapter's node is replaced.
            if (serviceAdapter.textInputModifierNode != null) {
                CheckUtils.throwIllegalState("Expected textInputModifierNode to be null")
            }
            serviceAdapter.textInputModifierNode = node
        }

        node.textFieldState = legacyTextFieldState
        node.layoutState = textFieldSelectionManager
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
