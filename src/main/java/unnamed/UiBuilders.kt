package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Merged helper. Its Compose members: Modifier.padding, PaddingValues and the size modifiers under
 * the names that the compiled Java layouts call, with sizes in dp. Java cannot call the library's own functions
 * (their Dp parameters mangle the names). An int mask argument marks the arguments the caller left
 * at their default of 0 dp; the compiled callers pass 0 for those.
 */
object UiBuilders {
    /** EdgeToEdgeHelper.enable under the name OfferWallActivity calls. */
    @JvmStatic
    fun enableEdgeToEdge(activity: androidx.activity.ComponentActivity, statusBarStyle: androidx.activity.SystemBarStyle, mask: Int) =
        EdgeToEdgeHelper.enable(activity, statusBarStyle, mask)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxSize(fraction)

    @JvmStatic
    fun fillSize(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxSize(fraction)

    @JvmStatic
    fun fill(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxSize(fraction)

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun fillHeight(modifier: Modifier, fraction: Float): Modifier =
        modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier =
        modifier.size(size.dp)

    @JvmStatic
    fun squareSize(modifier: Modifier, size: Float): Modifier =
        modifier.size(size.dp)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier =
        modifier.size(width.dp, height.dp)

    @JvmStatic
    fun sizeOf(modifier: Modifier, width: Float, height: Float): Modifier =
        modifier.size(width.dp, height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier =
        modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier =
        modifier.height(height.dp)

    @JvmStatic
    fun requiredSize(modifier: Modifier, size: Float): Modifier =
        modifier.requiredSize(size.dp)

    @JvmStatic
    fun paddingUniform(modifier: Modifier, all: Float): Modifier =
        modifier.padding(all.dp)

    @JvmStatic
    fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else minWidth.dp, if (mask and 2 != 0) Dp.Unspecified else minHeight.dp)

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun withOptionalPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun withPaddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingEdgesMasked(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun withPaddingAll(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun withDefaultPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingSymmetricMasked(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun withSymmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun withPaddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun withUniformPadding(modifier: Modifier, all: Float): Modifier =
        modifier.padding(all.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier =
        modifier.padding(all.dp)

    @JvmStatic
    fun withPaddingValues(modifier: Modifier, paddingValues: PaddingValues): Modifier =
        modifier.padding(paddingValues)

    @JvmStatic
    fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier =
        modifier.padding(paddingValues)

    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier =
        modifier.windowInsetsPadding(insets)

    @JvmStatic
    fun statusBarPadding(modifier: Modifier): Modifier =
        modifier.statusBarsPadding()

    @JvmStatic
    fun navigationBarPadding(modifier: Modifier): Modifier =
        modifier.navigationBarsPadding()

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal.dp, vertical.dp)

    @JvmStatic
    fun zeroPadding(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal.dp, vertical.dp)

    @JvmStatic
    fun startPadding(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateStartPadding(layoutDirection).value

    @JvmStatic
    fun endPadding(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateEndPadding(layoutDirection).value

    /**
     * The web page dialog (CommonWebDialogParts' UrlInputField) in the compiled call form
     * (visible, url, onDismiss, handler, composer, changed, defaults): the superfan rank screen's help
     * page; dismissing it runs [onDismiss]; a null [handler] lets the page load every link itself.
     */
    @JvmStatic
    fun UrlInputField(
        visible: Boolean, url: String, onDismiss: () -> Unit, handler: tv.quasalia.util.UrlHandler?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.call(composer, 0) {
        unnamed.UrlInputField(visible, url, { shown -> if (!shown) onDismiss() }, handler ?: DefaultUrlHandler(1))
    }
}
