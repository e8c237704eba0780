/*
 * A Compose modifier element that carries an item's type, three optional colors, shape, text
 * style, click action and padding into an ItemStateNode. Compose calls create for a new node. When
 * a different element replaces the current one, Compose calls update on the existing node. equals
 * and hashCode decide whether that replacement counts as a change.
 */
package unnamed
import androidx.compose.ui.node.ModifierNodeElement

internal class ItemStateElement(
    val type: ItemType,
    val focusedColor: ItemColor?,
    val unfocusedColor: ItemColor?,
    val disabledColor: ItemColor?,
    val shape: ItemShape,
    val textStyle: ItemTextStyle,
    val onClick: () -> Any?,
    val padding: ItemPadding
) : ModifierNodeElement<ItemStateNode>() {
    override fun create() = ItemStateNode(type, focusedColor, unfocusedColor, disabledColor, shape, textStyle, onClick, padding)
    /**
     * Copies every field onto the existing node, so the node keeps its identity instead of being
     * recreated.
     */
    override fun update(node: ItemStateNode) {
        node.type = type
        node.focusedColor = focusedColor
        node.unfocusedColor = unfocusedColor
        node.disabledColor = disabledColor
        node.shape = shape
        node.textStyle = textStyle
        node.onClick = onClick
        node.padding = padding
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ItemStateElement) return false
        // type and onClick are compared by reference and the rest with equals, so a fresh lambda
        // instance on each recomposition makes elements unequal and triggers update.
        if (other.type === type &&
                other.focusedColor == focusedColor &&
                other.unfocusedColor == unfocusedColor &&
                other.disabledColor == disabledColor &&
                other.shape == shape &&
                other.textStyle == textStyle &&
                other.onClick === onClick &&
                other.padding == padding
        ) return true

        return false
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null color contributes 0 to the hash.
        result = 31 * result + (focusedColor?.hashCode() ?: 0)
        result = 31 * result + (unfocusedColor?.hashCode() ?: 0)
        result = 31 * result + (disabledColor?.hashCode() ?: 0)
        // Shape and text style are hashed through their value fields rather than the objects
        // themselves.
        result = 31 * result + shape.value.hashCode()
        result = 31 * result + textStyle.value.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + padding.hashCode()
        return result
    }
}
