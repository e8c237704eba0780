/*
 * A Compose modifier element that copies its source, enabled flag and action onto a KeyedNode,
 * both in create and again in every update. Equality compares source by identity and also compares
 * enabled and key. Because action is left out, a change to the action alone does not make two
 * elements unequal.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

private class KeyedNodeElement(
    val source: NodeSource,
    val enabled: Boolean,
    val action: (Any?, Any?) -> Any?,
    val key: Any,
) : ModifierNodeElement<KeyedNode>() {

    override fun create(): KeyedNode = KeyedNode().apply {
        source = this@KeyedNodeElement.source
        enabled = this@KeyedNodeElement.enabled
        action = this@KeyedNodeElement.action
    }

    override fun update(node: KeyedNode) {
        node.source = source
        node.enabled = enabled
        node.action = action
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KeyedNodeElement

        // key is never copied to the node; it only takes part in equality and hashing.
        return source === other.source && enabled == other.enabled && key == other.key
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
