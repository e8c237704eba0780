package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

/*
 * The names the VIP rank badge (VipRankBadgeKt) calls: a rank's style, the Diamond rank's gradient, the label's
 * weight, the characters its label draws smaller, and the label's styled ranges.
 */

/** A rank's badge style: the pill's brush, the rank's icon (a drawable id) and the group's label. */
class RankStyle(@JvmField val brush: Brush, @JvmField val iconRes: Int, @JvmField val label: String)

/** One stop of a gradient: its place (0 to 1) and its packed colour (Color.value bits). */
class ColorStop(@JvmField val offset: Float, @JvmField val color: Long)

/** Brush.linearGradient over colour stops; the mask names the arguments left at their defaults (start, end, tile mode). */
object GradientFactory {
    @JvmStatic
    fun create(stops: Array<ColorStop>, start: Long, end: Long, mask: Int): Brush {
        val pairs = stops.map { it.offset to Color(it.color.toULong()) }.toTypedArray()
        val from = if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
        val to = if (mask and 4 != 0) Offset.Infinite else Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
        return Brush.linearGradient(*pairs, start = from, end = to)
    }
}

/** The badge label's weight. */
object FontWeightValue {
    @JvmField
    val BADGE_LABEL: FontWeight = FontWeight.Bold
}

/** The characters a rank label draws at the small span size: the blanks between its words. */
object CharChecks {
    @JvmStatic
    fun isSeparatorChar(c: Char): Boolean = Character.isWhitespace(c)
}

/**
 * A span style over [start, end) of a text being built (AnnotatedString.Builder's range); an end of Int.MIN_VALUE
 * runs to the end of the text. The mask names the arguments left at their defaults (8: no tag).
 */
class StyledRange(private val item: Any, private val start: Int, private val end: Int, private val tag: String, mask: Int) {
    constructor(item: Any, start: Int, end: Int, mask: Int) : this(item, start, end, "", mask)

    fun toAnnotatedRange(defaultEnd: Int): AnnotatedString.Range<Any> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}

/** A brush of one colour (compose's SolidColor) from a packed colour. */
object BrushFactory {
    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))
}
