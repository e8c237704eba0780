package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Merged helper. Its Compose members: Modifier.background under the names that the compiled Java
 * layouts call. Colours come as the packed value that Java code holds for a Color; Java cannot
 * call the library's own background (its Color parameter mangles the name). An int mask marks
 * arguments left at their default (the rectangle shape).
 */
object ObjectCleanupHelper {
    /** The modifier with a background of [color] in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier =
        background(modifier, color, shape)

    /** The modifier with a background painted by [brush] in [shape]. */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun gradientBackground(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        backgroundBrush(modifier, brush, shape, mask)
}
