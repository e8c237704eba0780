/*
 * A Compose modifier element that creates a ZIndexModifierNode with its zIndex and copies that
 * value onto an existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

data class ZIndexModifierElement(val zIndex: Float) : ModifierNodeElement<ZIndexModifierNode>() {
    override fun create() = ZIndexModifierNode().also { it.zIndex = zIndex }
    override fun update(node: ZIndexModifierNode) { node.zIndex = zIndex }
    override fun toString(): String = "ZIndexElement(zIndex=${zIndex})"
}
