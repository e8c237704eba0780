/*
 * Modifier element whose node is set to the Min intrinsic mode with height enforcement on, both
 * when created and on every update.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

private class MinSizeElement : ModifierNodeElement<IntrinsicHeightModifier>() {
    override fun create(): IntrinsicHeightModifier {
        return IntrinsicHeightModifier(0).apply {
            intrinsicMode = IntrinsicMode.Min
            enforceIntrinsicHeight = true
        }
    }

    override fun update(node: IntrinsicHeightModifier) {
        node.intrinsicMode = IntrinsicMode.Min
        node.enforceIntrinsicHeight = true
    }

    /**
     * All instances are equal, and the hash is constant to match.
     */
    override fun equals(other: Any?) = other is MinSizeElement

    override fun hashCode(): Int = 31 * IntrinsicMode.Min.hashCode() + true.hashCode()
}
