package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor

/**
 * The gradient brushes that the compiled Java composables build (Java cannot box Color or
 * Offset): colours as packed Color values (ColorResolver.colorResource), offsets as the packed
 * x/y float bits of an Offset.
 */
object ShapeHelpers {
    /** Brush.horizontalGradient over [colors] from [startX]; mask 14 leaves endX and the tile mode at their defaults. */
    @JvmStatic
    fun gradient(colors: LongArray, startX: Float, mask: Int): Brush =
        Brush.horizontalGradient(colors.map { Color(it.toULong()) }, startX)

    /** Brush.linearGradient over [colors], evenly spread, from [start] to [end]. */
    @JvmStatic
    fun linearGradient(colors: LongArray, start: Long, end: Long): Brush =
        Brush.linearGradient(colors.map { Color(it.toULong()) }, offset(start), offset(end))

    /** A SolidColor brush of the packed [color]. */
    @JvmStatic
    fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** Brush.linearGradient with colour stops ([positions] 0..1, packed [colors]) from the top left to the bottom right. */
    @JvmStatic
    fun gradientStops(positions: FloatArray, colors: LongArray): Brush =
        Brush.linearGradient(*positions.indices.map { positions[it] to Color(colors[it].toULong()) }.toTypedArray())

    /** ColorFilter.tint of the packed [color] (BlendMode.SrcIn). */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

    /** Modifier.border of [width] dp drawn with [brush] in [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
