/*
 * Describes a text layout modifier element that holds the text, style, layout options and
 * callbacks, and builds a TextLayoutNode from them in create. On recomposition, update copies
 * changed values onto the existing node and sorts the differences into text, layout, callback and
 * draw changes. When any of the first three changed, it refreshes the node's layoutCache and
 * clears its cached results. It then invalidates only the semantics, measurement or drawing the
 * change needs, and only while the node is attached. equals and hashCode let Compose tell whether
 * a new element differs from the previous one.
 */
package unnamed

import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

class TextLayoutParams(
    val text: AnnotatedString,
    val style: TextStyle,
    val fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
    val onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
    val overflow: androidx.compose.ui.text.style.TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: List<androidx.compose.ui.text.Placeholder>?,
    val onPlaceholders: ((List<androidx.compose.ui.geometry.Rect?>) -> Unit)?,
    val color: androidx.compose.ui.graphics.Color?,
    val density: androidx.compose.ui.unit.Density?,
    val onShaderChanged: ((androidx.compose.ui.graphics.Shader) -> Unit)?,
) : androidx.compose.ui.node.ModifierNodeElement<TextLayoutNode>() {

    /**
     * Values are compared with ==, but the three callbacks are compared by reference. A lambda
     * recreated on each recomposition therefore makes two otherwise equal elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutParams) return false
        return color == other.color &&
            density == other.density &&
            text == other.text &&
            style == other.style &&
            placeholders == other.placeholders &&
            fontFamilyResolver == other.fontFamilyResolver &&
            onTextLayout === other.onTextLayout &&
            onShaderChanged === other.onShaderChanged &&
            overflow == other.overflow &&
            softWrap == other.softWrap &&
            maxLines == other.maxLines &&
            minLines == other.minLines &&
            onPlaceholders === other.onPlaceholders
    }

    /**
     * Combines the fields with a multiplier of 31, and a null field adds 0. density takes part in
     * equals but not here, which still gives equal elements equal hashes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + (onTextLayout?.hashCode() ?: 0)
        result = 31 * result + overflow.hashCode()
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + minLines
        result = 31 * result + (placeholders?.hashCode() ?: 0)
        result = 31 * result + (onPlaceholders?.hashCode() ?: 0)
        // 31 * 31: one empty slot before the color
        result = 961 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (onShaderChanged?.hashCode() ?: 0)
        return result
    }

    /**
     * Copies all thirteen constructor values onto a fresh node. None of update's cache reset or
     * invalidation runs here.
     */
    override fun create(): TextLayoutNode {
        return TextLayoutNode().also {
            it.text = text
            it.style = style
            it.fontFamilyResolver = fontFamilyResolver
            it.onTextLayout = onTextLayout
            it.overflow = overflow
            it.softWrap = softWrap
            it.maxLines = maxLines
            it.minLines = minLines
            it.placeholders = placeholders
            it.onPlaceholders = onPlaceholders
            it.color = color
            it.density = density
            it.onShaderChanged = onShaderChanged
        }
    }

    override fun update(node: TextLayoutNode) {
        // A changed color counts as a draw change by itself. Only when the color is the same is
        // the style compared, against node.style, which still holds the old style because it is
        // not replaced until after the layout check below.
        val colorUnchanged = node.color == color
        node.color = color
        val drawChanged = if (colorUnchanged) {
            !style.hasSameDrawAffectingAttributes(node.style)
        } else {
            true
        }

        // The text counts as changed when either the plain string or the annotations differ. For
        // example, restyling a span changes only the annotations, so the node text is replaced but
        // textSubstitution is kept. Any edit to the characters also drops textSubstitution.
        val sameString = node.text.text == text.text
        val sameAnnotations = node.text.annotations == text.annotations
        val textChanged = !(sameString && sameAnnotations)
        if (textChanged) {
            node.text = text
        }
        if (!sameString) {
            node.textSubstitution = null
        }

        // Compared before node.style is overwritten. Each following check updates one node field
        // and raises layoutChanged. The callback checks instead compare by reference and raise
        // callbacksChanged.
        var layoutChanged = !node.style.hasSameLayoutAffectingAttributes(style)
        node.style = style
        var callbacksChanged = false

        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            layoutChanged = true
        }
        if (node.minLines != minLines) {
            node.minLines = minLines
            layoutChanged = true
        }
        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            layoutChanged = true
        }
        if (node.placeholders != placeholders) {
            node.placeholders = placeholders
            layoutChanged = true
        }
        if (node.overflow != overflow) {
            node.overflow = overflow
            layoutChanged = true
        }
        if (node.fontFamilyResolver != fontFamilyResolver) {
            node.fontFamilyResolver = fontFamilyResolver
            layoutChanged = true
        }
        if (node.density != density) {
            node.density = density
            layoutChanged = true
        }
        if (node.onTextLayout !== onTextLayout) {
            node.onTextLayout = onTextLayout
            callbacksChanged = true
        }
        if (node.onPlaceholders !== onPlaceholders) {
            node.onPlaceholders = onPlaceholders
            callbacksChanged = true
        }
        if (node.onShaderChanged !== onShaderChanged) {
            node.onShaderChanged = onShaderChanged
            callbacksChanged = true
        }

        if (textChanged || layoutChanged || callbacksChanged) {
            // Hand the new parameters to the layout cache and drop its cached results
            val cache = node.layoutCache
            cache.text = node.text
            cache.style = node.style
            cache.fontFamilyResolver = node.fontFamilyResolver
            cache.overflow = node.overflow
            cache.softWrap = node.softWrap
            cache.maxLines = node.maxLines
            cache.minLines = node.minLines
            cache.placeholders = node.placeholders
            cache.density = node.density
            // Shifts the history two bits left and sets the value 2 in the low bits, so 0b01
            // becomes 0b0110.
            cache.updateHistory = cache.updateHistory shl 2 or 2L
            // Nulling the intrinsics, the layout result and the previous constraints, and setting
            // both intrinsic-height fields to -1, discards what the cache computed from the old
            // parameters.
            cache.paragraphIntrinsics = null
            cache.layoutResult = null
            cache.cachedIntrinsicHeight = -1
            cache.cachedIntrinsicHeightInputWidth = -1
            cache.previousConstraints = null
        }

        // Invalidation runs only on an attached node; a detached node just keeps the new values.
        if (node.isAttached) {
            // Semantics are invalidated on a text change, or on a draw change once a semantics
            // text layout has been stored.
            if (textChanged || (drawChanged && node.semanticsTextLayout != null)) {
                node.invalidateSemantics()
            }

            // Any text, layout or callback change needs a new measurement and a redraw. A
            // draw-only change, such as a new color, skips measurement and only redraws.
            if (textChanged || layoutChanged || callbacksChanged) {
                node.invalidateMeasurement()
                node.invalidateDraw()
            }

            if (drawChanged) {
                node.invalidateDraw()
            }
        }
    }
}
