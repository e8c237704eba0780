/*
 * Compose modifier element carrying eight parameters for a KeyPressTracker node. create builds the
 * node from them, and update writes new values into an existing node, invalidating semantics or
 * resetting input only when particular values change. The hand-written equals and hashCode decide
 * when Compose calls update. The two function fields compare by identity, so passing a new lambda
 * instance counts as a change even if it behaves the same.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class MediaPlayerElement(
    val selectionStateProvider: Function0<Unit>,
    val clickTimeout: Function0<Unit>?,
    val shape: ContentParams?,
    val minDelay: Padding?,
    val visualThreshold: String?,
    val pivotFraction: String?,
    val staggerInterval: Boolean,
    val disabledShape: Boolean,
) : ModifierNodeElement<Modifier.Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MediaPlayerElement
        // The function fields use ===, while the other fields use value equality.
        return shape == other.shape &&
            staggerInterval == other.staggerInterval &&
            visualThreshold == other.visualThreshold &&
            minDelay == other.minDelay &&
            selectionStateProvider === other.selectionStateProvider &&
            pivotFraction == other.pivotFraction &&
            clickTimeout === other.clickTimeout &&
            disabledShape == other.disabledShape
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals compares them, multiplying by 31 (or 961,
        // which is 31 × 31) between steps.
        var result = HashCodeUtils.combine(
            HashCodeUtils.combine((shape?.hashCode() ?: 0) * 961, 31, false),
            31,
            staggerInterval
        )
        result = (result + (visualThreshold?.hashCode() ?: 0)) * 31
        result = (result + (if (minDelay != null) minDelay.value.hashCode() else 0)) * 31
        result = (selectionStateProvider.hashCode() + result) * 31
        result = (result + (pivotFraction?.hashCode() ?: 0)) * 31
        result = (result + (clickTimeout?.hashCode() ?: 0)) * 961
        return disabledShape.hashCode() + result
    }

    override fun create(): Modifier.Node {
        return KeyPressTracker(
            selectionStateProvider,
            clickTimeout,
            shape,
            minDelay,
            pivotFraction,
            visualThreshold,
            disabledShape,
            staggerInterval,
        )
    }

    override fun update(node: Modifier.Node) {
        node as KeyPressTracker
        node.disabledShape = disabledShape

        val previousLabel = node.pivotFraction
        // A label change only refreshes semantics and leaves input handling alone.
        if (previousLabel != pivotFraction) {
            node.pivotFraction = pivotFraction
            node.invalidateSemantics()
        }

        var changed = false
        // Input is reset only when clickTimeout switches between null and non-null; replacing one
        // non-null lambda with another does not trigger it.
        if ((node.clickTimeout == null) != (clickTimeout == null)) {
            node.resetInput()
            node.invalidateSemantics()
            changed = true
        }

        node.clickTimeout = clickTimeout
        // Read before updateState, which is handed the new staggerInterval.
        val enabledChanged = node.staggerInterval != staggerInterval
        node.updateState(
            shape,
            null,
            false,
            staggerInterval,
            visualThreshold,
            minDelay,
            selectionStateProvider,
        )

        // Resets the input node once, even if both conditions hold.
        if (changed || enabledChanged) {
            node.inputNode?.reset()
        }
    }
}
