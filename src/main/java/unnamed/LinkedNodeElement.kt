package unnamed
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that creates a [LinkedNode] and attaches it to its [NestedScrollDispatcher]
 */
internal class LinkedNodeElement(private val nodeValue: TextNode, private val chain: NestedScrollDispatcher?): ModifierNodeElement<LinkedNode>() {
    override fun create() = LinkedNode(nodeValue, chain)

    override fun update(node: LinkedNode) {
        node.nodeValue = nodeValue
        // Detach the node from its previous dispatcher
        val previousChain = node.dispatcher
        // Clears the link only if the old dispatcher still points at this node, so a dispatcher
        // another node has taken over is left alone.
        if (previousChain.node === node) {
            previousChain.node = null
        }
        // Use the provided non null chain OR create a new one if one isn't provided.
        node.dispatcher = chain ?: NestedScrollDispatcher()
        // Attach the node to the new dispatcher while the node is attached
        if (node.isAttached) {
            // Parent links are reset. The provider fetches the scope on each call, while the
            // current scope is stored now.
            val newParent = node.dispatcher
            newParent.node = node
            newParent.parent = null
            node.parentNode = null
            newParent.scopeProvider = { node.coroutineScope() }
            newParent.scope = node.coroutineScope()
        }
    }

    /**
     * Equal elements skip update, so a new chain instance that is equal to the old one keeps the
     * old binding.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LinkedNodeElement) {
            return false
        }
        if (other.nodeValue != nodeValue) {
            return false
        }
        if (other.chain != chain) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = nodeValue.hashCode()
        // A null chain hashes to 0, matching equals treating two null chains as equal.
        result = 31 * result + (chain?.hashCode() ?: 0)
        return result
    }
}
