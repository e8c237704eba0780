package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Shrunk Compose holders that the compiled Kotlin composables call (letters follow the library's
// member order; see /work/notes/compose-names.md). Sizes are in dp. Each member hands on to the
// real Compose function; other members of these merged holders are not written.

/** androidx.compose.foundation.layout.SizeKt. */
object rhb {
    /** fillMaxHeight(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = UiBuilders.fillMaxHeight(modifier, fraction)

    /** fillMaxSize(fraction) */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = UiBuilders.fillMaxSize(modifier, fraction)

    /** fillMaxWidth(fraction) */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = UiBuilders.fillMaxWidth(modifier, fraction)

    /** height(dp) */
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = UiBuilders.height(modifier, height)

    /** size(dp) */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = UiBuilders.size(modifier, size)

    /** size(width dp, height dp) */
    @JvmStatic fun m(modifier: Modifier, width: Float, height: Float): Modifier = UiBuilders.size(modifier, width, height)

    /** width(dp) */
    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = UiBuilders.width(modifier, width)
}

/** androidx.compose.foundation.layout.Arrangement's values. */
object ap5 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangements.spaced
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** androidx.compose.foundation.layout.PaddingKt (padding and PaddingValues; `mask` bits mark defaulted sides, 0 dp). */
object b55 {
    /** padding(all) */
    @JvmStatic fun g0(modifier: Modifier, all: Float): Modifier = UiBuilders.paddingAll(modifier, all)

    /** padding(horizontal, vertical) */
    @JvmStatic fun h0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        UiBuilders.paddingSymmetric(modifier, horizontal, vertical)

    /** padding(horizontal, vertical) with defaults: bit 1 horizontal, bit 2 vertical */
    @JvmStatic fun i0(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        UiBuilders.paddingSymmetric(modifier, horizontal, vertical, mask)

    /** padding(start, top, end, bottom) */
    @JvmStatic fun j0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        UiBuilders.padding(modifier, start, top, end, bottom)

    /** padding(start, top, end, bottom) with defaults: bits 1, 2, 4, 8 */
    @JvmStatic fun k0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        UiBuilders.padding(modifier, start, top, end, bottom, mask)

    /** PaddingValues(horizontal, vertical) with defaults: bit 1 horizontal, bit 2 vertical */
    @JvmStatic fun r(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** PaddingValues(start, top, end, bottom) with defaults: bits 1, 2, 4, 8 */
    @JvmStatic fun t(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}

/** androidx.compose.foundation.shape.RoundedCornerShapeKt. */
object bua {
    /** RoundedCornerShape(percent) */
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** RoundedCornerShape(dp) */
    @JvmStatic fun c(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp, with defaults: bits 1, 2, 4, 8 */
    @JvmStatic fun e(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (mask and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = if (mask and 8 != 0) 0.dp else bottomStart.dp,
        )
}

/** androidx.compose.foundation.BackgroundKt: background with a packed colour (z) or a brush (y; bit 4 = default alpha). */
object ux5 {
    @JvmStatic fun z(modifier: Modifier, color: Long, shape: Shape): Modifier = ObjectCleanupHelper.background(modifier, color, shape)

    @JvmStatic fun y(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        ObjectCleanupHelper.backgroundBrush(modifier, brush, shape, mask)
}

/** RectangleShape. */
object en9 {
    @JvmField val g: Shape = RectangleShape
}

/** Modifier.clip(shape). */
object oba {
    @JvmStatic fun v(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** Density.toSp(dp) under its shrunk name: a size given in dp as a font size. */
fun u13.n(dp: Float): TextUnit = with(this) { dp.dp.toSp() }
