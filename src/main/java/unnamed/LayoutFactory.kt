package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Merged helper. Its Compose members: RoundedCornerShape and Arrangement.spacedBy under the names
 * that the compiled Java layouts call, with sizes in dp (Java cannot call the Dp overloads) and
 * whole numbers as percent. An int mask argument marks corners the caller left at 0 dp.
 */
object LayoutFactory {
    /** A shape with all four corners rounded by [size] dp. */
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun roundedShape(size: Float): RoundedCornerShape = rounded(size)

    @JvmStatic
    fun roundedCornerShape(size: Float): RoundedCornerShape = rounded(size)

    @JvmStatic
    fun roundedCorner(size: Float): RoundedCornerShape = rounded(size)

    @JvmStatic
    fun cornerShape(size: Float): RoundedCornerShape = rounded(size)

    @JvmStatic
    fun uniform(size: Float): RoundedCornerShape = rounded(size)

    @JvmStatic
    fun c(size: Float): RoundedCornerShape = rounded(size)

    /** A shape with all four corners rounded by [percent] of the shorter side. */
    @JvmStatic
    fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun percentShape(percent: Int): RoundedCornerShape = roundedPercent(percent)

    @JvmStatic
    fun roundedShape(percent: Int): RoundedCornerShape = roundedPercent(percent)

    @JvmStatic
    fun roundedCornerShape(percent: Int): RoundedCornerShape = roundedPercent(percent)

    @JvmStatic
    fun roundedCorners(percent: Int): RoundedCornerShape = roundedPercent(percent)

    /** A shape with each corner rounded by its own size in dp. */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    @JvmStatic
    fun corners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        roundedCorners(topStart, topEnd, bottomEnd, bottomStart, mask)

    /** Arrangement.spacedBy([space] dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
