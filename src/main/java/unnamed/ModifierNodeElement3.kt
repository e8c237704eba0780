/*
 * Builds a ToggleAutofillNode from five constructor values and, when the element is reused, pushes
 * new values into the existing node instead of creating another. equals compares the Boolean,
 * label and insets values by content but the callback by reference, so a new lambda instance
 * counts as a changed element.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

/**
 * [ToggleAutofillNode]를 만들고 갱신하는 요소
 */
private class ModifierNodeElement3(
    private val enabled: Boolean,
    private val label: ContentParams?,
    private val shadowed: Boolean,
    private val insets: Padding,
    private val nextElement: Function1<Boolean, Unit>
) : ModifierNodeElement<ToggleAutofillNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val thatElement = other as? ModifierNodeElement3 ?: return false

        return enabled == thatElement.enabled &&
                label == thatElement.label &&
                shadowed == thatElement.shadowed &&
                insets == thatElement.insets &&
                nextElement === thatElement.nextElement
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + 0
        result = 31 * result + false.hashCode()
        result = 31 * result + shadowed.hashCode()
        // Insets are hashed through their value property.
        result = 31 * result + insets.value.hashCode()
        result = 31 * result + nextElement.hashCode()
        return result
    }

    override fun createNode() = ToggleAutofillNode(enabled, label, shadowed, insets, nextElement)

    override fun updateNode(node: ToggleAutofillNode) {
        // Only a change in the checked state calls invalidateNode.
        if (node.checked != enabled) {
            node.checked = enabled
            invalidateNode(node)
        }
        // The callback and the remaining values are reassigned on every update, and the node's own
        // clearAction is passed back unchanged.
        node.onCheckedChange = nextElement
        node.updateState(label, null, false, shadowed, null, insets, node.clearAction)
    }
}
