/*
 * Compose modifier element that resolves a value from factory for key and attaches it to a new
 * BoundNode. On update, it detaches the node's previous value before binding the newly resolved
 * one. Equality and hash use only key and factory.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal class BoundNodeElement(
        private val key: NodeKey,
        private val factory: NodeValueFactory
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val value = factory.resolve(key)
        val node = BoundNode()
        node.boundValue = value
        node.attach(value)
        return node
    }

    override fun update(node: Modifier.Node) {
        val boundNode = node as BoundNode
        val value = factory.resolve(key)
        // Detaching before attaching keeps the node bound to one value at a time.
        boundNode.detach(boundNode.boundValue)
        boundNode.boundValue = value
        boundNode.attach(value)
    }

    /**
     * Uses the same two fields as equals, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        val result = key.hashCode() * 31
        return factory.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is BoundNodeElement) return false

        if (key != other.key) return false
        if (factory != other.factory) return false

        return true
    }
}
