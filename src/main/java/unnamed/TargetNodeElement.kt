/*
 * Modifier element that creates a ComposeHostView holding target and, when the node is reused,
 * points it at the current target.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class TargetNodeElement(val target: FontLoaderSource) : ModifierNodeElement<ComposeHostView>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares target by identity, so a different target instance, even an equal one, makes
        // the element unequal and leads Compose to call update.
        return other is TargetNodeElement && target === other.target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun create(): ComposeHostView {
        return ComposeHostView(content = target)
    }

    override fun update(node: ComposeHostView) {
        node.content = target
    }
}
