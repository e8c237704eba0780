/*
 * A Compose modifier element that ties a FocusRequestNode to a FocusRequesterRef. create sets the
 * reference on a new node. update moves an existing node out of its old reference's node
 * collection and into the current one's. Equality and hashing use only the reference, so two
 * elements that hold the same reference compare equal.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

private class FocusRequesterElement(
    val focusRequester: FocusRequesterRef) : ModifierNodeElement<FocusRequestNode>() {

    override fun create(): FocusRequestNode {
        val node = FocusRequestNode()
        node.focusRequester = focusRequester
        return node
    }

    override fun update(node: FocusRequestNode) {
        // Move the node from the previous requester to the current one.
        node.focusRequester.focusRequesterNodes.remove(node)
        // The removal above must read the node's old reference before this line overwrites it.
        node.focusRequester = focusRequester
        focusRequester.focusRequesterNodes.add(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }
}
