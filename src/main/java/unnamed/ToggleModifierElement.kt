/*
 * Compose modifier element holding the settings of a toggle node: create builds a
 * ToggleModifierNode from them and update pushes them into an existing node, passing null for the
 * first three arguments both times. Equality and hashCode cover every stored field, so an equal
 * element lets Compose skip update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.foundation.gestures.Orientation

internal class ToggleModifierElement(
    val state: PlaybackControl,
    val interactionSource: Orientation,
    val enabled: Boolean,
    val focusable: Boolean,
    val indication: ContentParams?
) : ModifierNodeElement<ToggleModifierNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleModifierElement) return false
        // interactionSource is compared by identity while the other fields use equals.
        return state == other.state &&
            interactionSource === other.interactionSource &&
            enabled == other.enabled &&
            focusable == other.focusable &&
            indication == other.indication
    }

    override fun hashCode(): Int {
        val i = state.hashCode() * 31
        val e = (((interactionSource.hashCode() + i) * 961 + enabled.hashCode()) * 31 + focusable.hashCode()) * 961
        // A null indication contributes 0, so equal elements always hash equally.
        return (e + (indication?.hashCode() ?: 0)) * 31
    }

    override fun create(): ToggleModifierNode {
        return ToggleModifierNode(
            null, null, null, indication, interactionSource, state, enabled, focusable
        )
    }

    override fun update(node: ToggleModifierNode) {
        node.update(null, null, null, indication, interactionSource, state,  enabled, focusable)
    }
}
