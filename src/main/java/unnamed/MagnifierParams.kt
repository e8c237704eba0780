package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Merged helper: the Density conversion that the compiled Java composables make on the value of
 * LocalDensity (Java cannot call Density's own value-class members).
 */
object MagnifierParams {
    /** [dp] in the units of a font size (sp) for [density], as the packed TextUnit. */
    @JvmStatic
    @JvmName("dpToSp")
    fun dpToSp(density: Density, dp: Float): TextUnit = with(density) { dp.dp.toSp() }

    /** [dp] in pixels for [density] (Density.toPx): StreamerRankComposables' gradient offsets. */
    @JvmStatic
    fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}
