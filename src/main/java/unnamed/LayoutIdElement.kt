/*
 * A modifier element that sets a layout id on a LayoutIdNode. Equality and hashing depend only on
 * layoutId, so Compose updates the node only when the id changes by equals.
 */
package unnamed

internal class LayoutIdElement(val layoutId: Any) : ModifierNodeElement<LayoutIdNode>() {

    override fun create(): LayoutIdNode = LayoutIdNode().apply {
        value = layoutId
    }

    override fun update(node: LayoutIdNode) {
        node.value = layoutId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutIdElement) return false

        if (layoutId != other.layoutId) return false
        return true
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString(): String = "LayoutIdElement(layoutId=$layoutId)"
}
