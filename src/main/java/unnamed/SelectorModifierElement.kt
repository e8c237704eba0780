/*
 * Applies a selector to a SelectorNode and refreshes its measurer. A new node starts from
 * ComposeMedalUiUtils.emptyState with the selector set. update recomputes the measurer only when
 * the selector instance changes and the node already has a target.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/** Element that hands its selector to the node and refreshes the node's measurer when the selector changes. */
internal class SelectorModifierElement(selector: Function1<Any?, Any?>) : ModifierNodeElement<Modifier.Node>() {

    val selector: Function1<Any?, Any?>

    /**
     * Selectors are compared by identity, so a new lambda instance counts as a change even if it
     * behaves the same.
     */
    override fun equals(other: Any?): Boolean { if (this === other) { return true } else { if (other is SelectorModifierElement) { val otherSelector = other.selector; if (this.selector === otherSelector) return true }; return false } }

    override fun hashCode(): Int {
        return selector.hashCode()
    }

    override fun create(): Modifier.Node {
        val node = SelectorNode(ComposeMedalUiUtils.emptyState)
        node.selector = selector
        return node
    }

    override fun update(element: Modifier.Node) {
        val node = element as SelectorNode
        val selector = selector
        if (node.selector !== selector) {
            node.selector = selector
            val target = node.target
            if (target != null) {
                val intrinsicSizeMeasurer = selector(target) as IntrinsicSizeMeasurer
                val current = node.measurer
                // invalidate runs only when the new measurer differs by equals from the current
                // one. With no target, the measurer is left as it is.
                if (intrinsicSizeMeasurer != current) {
                    node.measurer = intrinsicSizeMeasurer
                    node.invalidate()
                }
            }
        }
    }

    init {
        this.selector = selector
    }
}
