/*
 * Compose modifier element carrying a state object to a WrappedStateNode; elements with equal
 * state are equal. update assigns the state and also sets it as composition locals on the node's
 * layout node, which create does not do.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class WrappedStateElement(
    state: WrappedState
) : ModifierNodeElement<WrappedStateNode>() {
    val state: u12 = state

    override fun equals(other: Any?): Boolean {
        return (other is WrappedStateElement) && other.state == state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun create(): WrappedStateNode {
        return WrappedStateNode().also { it.state = state }
    }

    override fun update(node: WrappedStateNode) {
        val state = this.state
        node.state = state
        NodeUtils.requireLayoutNode(node).setCompositionLocals(state)
    }
}
