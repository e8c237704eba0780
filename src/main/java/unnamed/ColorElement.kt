/*
 * Carries one HorizontalAlignment named color into a ColorNode. Equality and hash depend only on
 * color, so Compose reuses the node and calls update only when color changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ColorElement(
    val color: HorizontalAlignment
) : ModifierNodeElement<ColorNode>() {

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? ColorElement ?: return false
        return color == otherElement.color
    }

    override fun create(): ColorNode =
        ColorNode().also { it.color = color }

    override fun update(node: ColorNode) {
        node.color = color
    }
}
