/*
 * A Compose modifier element that copies the painter, alignment, scale, alpha and filter into a
 * PainterModifier node, always with sizeToIntrinsics set to true. Compose compares elements
 * through equals and hashCode to decide whether update must run. When it does, update triggers a
 * re-measure only if the intrinsic size changed, and it always triggers a redraw.
 */
package unnamed
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that draws [painter], sizing the layout to the painter's intrinsic size.
 */
internal class PainterElement(
    val painter: Painter,
    val alignment: LongOperation,
    val contentScale: ScaleFactor,
    val alpha: Float,
    val colorFilter: BorderStroke?,
) : ModifierNodeElement<PainterModifier>() {
    override fun create(): PainterModifier {
        val node = PainterModifier()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterModifier) {
        // This must be computed before node.painter is overwritten, because it compares the old
        // painter's size with the new one's. With equal sizes, only the draw is invalidated.
        val intrinsicSizeChanged =
            !(node.sizeToIntrinsics &&
                TimeValue.isEqual(node.painter.intrinsicSize, painter.intrinsicSize))
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        if (intrinsicSizeChanged) {
            LayoutInvalidation.invalidateMeasurement(node)
        }
        // The draw is invalidated unconditionally because alpha, the filter or the painter can
        // change without changing size.
        DrawInvalidation.invalidateDraw(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Float.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode() * 31
        // The constant true stands in for sizeToIntrinsics, matching the value that toString
        // reports.
        result = FragmentEffectUtils.combineBooleanHash(result, 31, true)
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        result = ApiUrlBuilder.combineFloatHash(alpha, result, 31)
        // A null colorFilter adds 0 and is not multiplied, so it is the last term.
        result += colorFilter?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, " +
            "contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
