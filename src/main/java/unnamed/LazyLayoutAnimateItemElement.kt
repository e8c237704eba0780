/*
 * A Compose modifier element that carries three animation specs onto a LazyLayoutAnimateNode:
 * create sets them on a new node, and update copies them onto the existing one.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

data class LazyLayoutAnimateItemElement(
    val fadeInSpec: Holder,
    val placementSpec: Holder,
    val fadeOutSpec: Holder,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        val node = LazyLayoutAnimateNode()
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
        return node
    }

    override fun update(node: Modifier.Node) {
        // The cast assumes Compose passes back the node that create made.
        val node = node as LazyLayoutAnimateNode
        node.fadeInSpec = fadeInSpec
        node.placementSpec = placementSpec
        node.fadeOutSpec = fadeOutSpec
    }
}
