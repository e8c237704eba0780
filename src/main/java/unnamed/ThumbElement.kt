/*
 * Compose modifier element that configures a ThumbNode. It creates the node with its initial
 * animation values set to NaN, then copies new parameters into the existing node on update.
 * Equality over the three constructor values decides whether Compose calls update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ThumbElement(
    val interactionSource: ContentParams,
    val checked: Boolean,
    val animationSpec: Holder,
) : ModifierNodeElement<ThumbNode>() {
    override fun create() =
        ThumbNode().apply {
            interactionSource = this@ThumbElement.interactionSource
            checked = this@ThumbElement.checked
            animationSpec = this@ThumbElement.animationSpec
            // NaN marks these initial values as unset, so update creates no animatable from them
            // until they hold a number.
            initialDirectionFactor = Float.NaN
            initialCheckedProgress = Float.NaN
        }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // The node's delegates are cleared only when the checked state really changes.
        if (node.checked != checked) {
            node.clearDelegates()
        }
        node.checked = checked
        node.animationSpec = animationSpec
        // Creates each animatable once, only while none exists and an initial value has been set.
        if (node.checkedProgress == null && !node.initialCheckedProgress.isNaN()) {
            node.checkedProgress = AnimatableFloat(node.initialCheckedProgress)
        }
        if (node.cachedDirectionFactor == null && !node.initialDirectionFactor.isNaN()) {
            node.cachedDirectionFactor = AnimatableFloat(node.initialDirectionFactor)
        }
    }

    /**
     * Must compare the same three fields that hashCode combines; otherwise Compose could skip a
     * needed update or run an unneeded one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ThumbElement ?: return false

        if (interactionSource != otherModifier.interactionSource) return false
        if (checked != otherModifier.checked) return false
        if (animationSpec != otherModifier.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String =
        "ThumbElement(interactionSource=$interactionSource, checked=$checked, animationSpec=$animationSpec)"
}
