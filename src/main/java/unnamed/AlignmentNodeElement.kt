/*
 * Creates and refreshes an AnimatedLayoutSizeNode by copying the drag state and the block into it,
 * and always sets the node's orientation to vertical.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement

internal class AlignmentNodeElement<T>(
    val modifier: SheetDragState<T>,
    val alignment: Function2<*, *, *>,
) : ModifierNodeElement<AnimatedLayoutSizeNode>() {
    override fun create(): AnimatedLayoutSizeNode = AnimatedLayoutSizeNode().also { node ->
        node.state = modifier
        node.measureBlock = alignment
        node.scope = Orientation.Vertical
    }

    override fun update(node: AnimatedLayoutSizeNode) {
        node.apply {
            this.state = modifier
            this.measureBlock = alignment
            this.scope = Orientation.Vertical
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentNodeElement<*>) return false
        // The block is compared by identity, so a new lambda instance counts as a change and
        // causes update to run.
        return this.modifier == other.modifier && this.alignment === other.alignment
    }

    override fun hashCode(): Int {
        var i = modifier.hashCode()
        return (i * 31 + alignment.hashCode()) * 31 + Orientation.Vertical.hashCode()
    }
}
