/*
 * Holds a scale and an enabled flag for a ScaleNode. create builds a new node with both values,
 * and update copies them into an existing node. equals and hashCode both use the two values.
 */
package unnamed

class ScaleSettings(
    val scale: Float,
    val enabled: Boolean,
) : NodeElement<ScaleNode>() {
    override fun create(): ScaleNode {
        val node = ScaleNode()
        node.scale = scale
        node.enabled = enabled
        return node
    }

    override fun update(node: ScaleNode) {
        node.scale = scale
        node.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleSettings) return false

        // Both values are non-null Float and Boolean, so these compare by value.
        if (scale != other.scale) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scale.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
