package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal object EmptyNodeFactory : ModifierNodeElement<Modifier.Node>() {
    /**
     * There is only one instance, so identity equality and a constant hash keep every use equal.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = 1019320052
    override fun create(): Modifier.Node = createNode()
    override fun update(node: Modifier.Node) = bindNode(node)
    fun createNode(): Modifier.Node = EmptyNode()
    fun bindNode(node: Modifier.Node) {
        // The node holds no state, so there is nothing to update.
        node as EmptyNode
    }
}
