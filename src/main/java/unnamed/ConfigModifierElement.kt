/*
 * Keeps a ConfigNode in step with this element. create builds the node from shape, colors,
 * clipToBounds, padding and interactionSource, and update pushes the same values into an existing
 * node through updateState. The enabled flag is set on the node apart from the rest, and only a
 * change to it triggers invalidateNode. Equality and hashing cover all six constructor values, so
 * the framework can tell when a new element differs.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/** Element for a node that carries an enabled flag along with its shape, colors and padding settings. */
internal class ConfigModifierElement(val enabledFlag: Boolean, val shape: ContentParams?, val colors: ColorSet?, val clipToBounds: Boolean, val padding: Padding, val interactionSource: Function0<Any?>) : ModifierNodeElement<Modifier.Node>() {

    /**
     * Only an exact ConfigModifierElement matches, not a subclass. Padding is compared with equals
     * and interactionSource by identity, so two distinct lambda instances count as different even
     * if their bodies are the same.
     */
    override fun equals(other: Any?): Boolean { return if (this === other) { true } else { if (other != null) { val otherClass = other.javaClass; if (ConfigModifierElement::class.java == otherClass) { val that = other as ConfigModifierElement; if (enabledFlag == that.enabledFlag) { if (shape == that.shape) { if (colors == that.colors) { if (clipToBounds == that.clipToBounds) { if (padding.equals(that.padding)) { if (interactionSource === that.interactionSource) { return true } } } } } } } }; false } }

    override fun hashCode(): Int {
        val flagHash = enabledFlag.hashCode()
        val shape = shape
        var colorsHash = 0
        val shapeHash: Int = if (shape != null) { shape.hashCode() } else { 0 }
        val partial = (flagHash * 31 + shapeHash) * 31
        val colors = colors
        if (colors != null) { colorsHash = colors.hashCode() }
        var hash = (partial + colorsHash) * 31
        // The constant false mixed in here matches the fixed false passed to ConfigNode in
        // create and update.
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, false)
        hash = FragmentEffectUtils.combineBooleanHash(hash, 31, clipToBounds)
        hash = HashCombiner.combine(padding.value, hash, 31)
        return interactionSource.hashCode() + hash
    }

    override fun create(): Modifier.Node {
        val node = ConfigNode(shape, colors, false, clipToBounds, null, padding, interactionSource)
        node.enabled = enabledFlag
        return node
    }

    override fun update(element: Modifier.Node) {
        val node = element as ConfigNode
        val enabled = node.enabled
        if (enabled != enabledFlag) {
            node.enabled = enabledFlag
            NoOpAction.invalidateNode(node)
        }
        node.updateState(shape, colors, false, clipToBounds, null, padding, interactionSource)
    }

}
