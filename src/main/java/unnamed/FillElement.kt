/*
 * A modifier element that creates an AnimatedOffsetNode for target and, when reused, pushes the
 * current target into the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class FillElement(val target: ElementTarget) : ModifierNodeElement<AnimatedOffsetNode>() {
    override fun create() = AnimatedOffsetNode(target)

    override fun equals(other: Any?): Boolean {
        if (other !is FillElement) {
            return false
        }

        return other.target == target
    }

    override fun hashCode(): Int {
        // The two fixed -1.0f hashes add the same amount every time, so equal targets still give
        // equal hashes, matching equals.
        var result = target.hashCode() * 31
        result += (-1.0f).hashCode() * 31
        result = (result + (-1.0f).hashCode()) * 31

        return result
    }

    override fun update(node: AnimatedOffsetNode) {
        node.source = target
    }
}
