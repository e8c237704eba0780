/*
 * A Compose modifier element that creates a PropertyNode with the source callback and hands a new
 * callback to the existing node on update. Equality compares the lambda by identity, so a new
 * lambda instance counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class PropertyNodeElement(
    val source: (BufferedChunkReader) -> Unit,
) : ModifierNodeElement<PropertyNode>() {
    override fun create(): PropertyNode = PropertyNode().apply {
        source = this@PropertyNodeElement.source
    }

    override fun update(node: PropertyNode) {
        node.source = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyNodeElement) return false
        return source === other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
