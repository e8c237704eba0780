/*
 * A Compose modifier element backed by IntrinsicSizeNode. Equality and hash depend on the measurer
 * alone, and update reuses the existing node, swapping in the measurer and invalidating
 * measurements only when it differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class IntrinsicSizeElement(
    val measurer: IntrinsicSizeMeasurer
) : ModifierNodeElement<IntrinsicSizeNode>() {
    override fun create() = IntrinsicSizeNode(measurer)

    override fun update(node: IntrinsicSizeNode) {
        if (measurer != node.measurer) {
            node.measurer = measurer
            node.invalidateMeasurements()
        }
    }

    override fun hashCode(): Int {
        return measurer.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicSizeElement) return false
        return other.measurer == measurer
    }
}
