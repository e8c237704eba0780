package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified

/**
 * Compose geometry's packed form of two floats (Size, Offset): the first float's bits in the high
 * 32 bits, the second's in the low 32 bits; an unspecified size packs to 0x7FC00000_7FC00000 (two
 * NaNs). FlowMapCollector kind 0 (coil's compose size resolver) reads a canvas size this way.
 */
object TimeValue {
    private const val UNSPECIFIED = 0x7FC000007FC00000L

    @JvmStatic
    fun pack(size: Size): Long = if (size.isUnspecified) {
        UNSPECIFIED
    } else {
        (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun first(bits: Long): Float = Float.fromBits((bits shr 32).toInt())

    @JvmStatic
    fun second(bits: Long): Float = Float.fromBits((bits and 0xFFFFFFFFL).toInt())

    /** The two floats as text, for the log (ViewStateUpdater's layout size line). */
    @JvmStatic
    fun format(bits: Long): String = "(${first(bits)}, ${second(bits)})"
}
