package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Compose names as the knot's merged composable helpers (LiveRoomUtils, FanclubChatController,
 * QuasaliaUiUtils, ComposeLambda4) call them in the compiled form: the Composer passed by hand,
 * then the changed flags and the mask of arguments that take their defaults.
 */

/** stringResource(id) and stringResource(id, args) in the compiled form. */
object StringResources {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeHelpers.stringResource(id, composer)

    /** The string with its placeholders filled from [args]. */
    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Composer): String {
        val context = composer.consume(LocalContext)
        return context.resources.getString(id, *args)
    }

    @JvmStatic
    fun stringResourceFormat(id: Int, args: Array<Any?>, composer: Composer): String = format(id, args, composer)
}

/**
 * material3 Text in its compiled call: the arguments in Text's order without autoSize and
 * onTextLayout, then the composer, the two changed words and [defaults], whose bits name the
 * parameters (Text's own indices: 1 modifier, 2 color, 4 fontSize, 6 fontWeight, 10 textAlign,
 * 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 17 style) that take Text's
 * defaults. Sizes are TextUnits or packed sp (0 = unspecified); [color] is a packed Color (0 =
 * unspecified).
 */
object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val textStyle = if (given(17) && style is TextStyle) style else null
        ComposeCalls.call(composer, 0) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = textUnit(fontSize),
                fontStyle = fontStyle as? androidx.compose.ui.text.font.FontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily as? androidx.compose.ui.text.font.FontFamily,
                letterSpacing = textUnit(letterSpacing),
                textDecoration = textDecoration as? androidx.compose.ui.text.style.TextDecoration,
                textAlign = textAlign as? TextAlign ?: (textAlign as? TextAlignValue)?.toTextAlign(),
                lineHeight = textUnit(lineHeight),
                overflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(15) && minLines > 0) minLines else 1,
                style = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }

    /** A TextUnit as given, or a packed sp value (its low word a Float; 0 = unspecified). */
    @JvmStatic
    fun textUnit(value: Any?): TextUnit = when (value) {
        is TextUnit -> value
        is Long -> if (value == 0L) TextUnit.Unspecified else Float.fromBits(value.toInt()).sp
        is Number -> value.toFloat().sp
        else -> TextUnit.Unspecified
    }

    /** TextOverflow by its compiled number: 1 Clip, 2 Ellipsis, 3 Visible. */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}

/** TextViews.text in the compiled call (composer, changed words, defaults): TextComposables.text. */
fun TextViews.text(
    text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = TextComposables.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

/** Font weights under the names the compiled text calls read. */
val FontWeights.regular: FontWeight get() = FontWeight.Normal
val FontWeights.bold: FontWeight get() = FontWeight.Bold

/** A TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun TextAlignment(value: Int): TextAlign = TextAlign.values()[value - 1]

/** Modifier.weight(weight, fill) of a Row or Column child (foundation's LayoutWeightElement). */
fun WeightModifier(weight: Float, fill: Boolean): Modifier = WeightElements.weight(weight, fill)

/**
 * Arrangement.spacedBy(space, alignment) for a Row or a Column: [space] dp between the children,
 * the group placed by [alignment] (an Alignment.Horizontal or Alignment.Vertical; null: at the start).
 * [rtlMirror] mirrors the horizontal order in a right-to-left layout.
 */
class SpacedArrangement(private val space: Float, private val rtlMirror: Boolean, private val alignment: Any?) :
    Arrangement.HorizontalOrVertical {
    override val spacing: Dp get() = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        val arrangement = (alignment as? Alignment.Horizontal)?.let { Arrangement.spacedBy(space.dp, it) } ?: Arrangement.spacedBy(space.dp)
        val direction = if (rtlMirror) layoutDirection else LayoutDirection.Ltr
        with(arrangement) { arrange(totalSize, sizes, direction, outPositions) }
    }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        val arrangement = (alignment as? Alignment.Vertical)?.let { Arrangement.spacedBy(space.dp, it) } ?: Arrangement.spacedBy(space.dp)
        with(arrangement) { arrange(totalSize, sizes, outPositions) }
    }
}

/** The spaced arrangements' alignment by kind: kind 0 without a captured alignment places the group at the start. */
@Suppress("UNUSED_PARAMETER")
fun SpacingAlign(kind: Int): Any? = null

@Suppress("UNUSED_PARAMETER")
fun AlignmentSpec(kind: Int): Any? = null

@Suppress("UNUSED_PARAMETER")
fun VerticalSpacingAlign(kind: Int): Any? = null

/** The spaced arrangement's alignment that captures [alignment]. */
@Suppress("UNUSED_PARAMETER")
fun HorizontalSpacingAlign(alignment: Alignment.Horizontal, kind: Int): Any? = alignment

/** Size modifiers in the compiled form (dp values as Floats). */
object Sizing {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** wrapContentHeight(align, unbounded) with its defaults (CenterVertically, false) where [mask] says. */
    @JvmStatic
    fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    /** wrapContentSize(align) with its default (Center) where [mask] says. */
    @JvmStatic
    fun wrapContent(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)

    /** widthIn(min, max): a bit of [mask] leaves that bound unspecified (1 min, 2 max). */
    @JvmStatic
    fun widthInDefaults(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun sizeTo(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** foundation's Image in the compiled form (Images.image). */
object ImageComposables {
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = Images.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

/** Packed colours (Color.value as a Long). */
object Colors {
    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Packed colours under the palette names. */
object ColorPalette {
    @JvmField
    val white: Long = Color.White.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()
}

/** Image and padding in the compiled form under the merged widget helper's name. */
object Widgets {
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?,
        alignment: Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = Images.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** Modifier.padding(horizontal, vertical) with its defaults (a side left out is 0). */
fun PaddingModifiers.paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.padding(start, top, end, bottom) with its defaults (a side left out is 0). */
fun PaddingModifiers.paddingEdgesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * TextStyle(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, ...) in the
 * compiled call of the knot's composables: a packed [color], TextUnits or packed sp sizes (0 =
 * unspecified), [textAlign] by number (0 = unspecified, see TextAlignment); the properties the mask
 * leaves out keep TextStyle's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyleSpec(
    color: Long, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: Any?, textAlign: Int,
    lineHeight: Any?, textDecoration: Any?, shadow: Any?, mask: Int,
): TextStyle = TextStyle(
    color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
    fontSize = TextComposables.textUnit(fontSize),
    fontWeight = fontWeight,
    fontFamily = fontFamily as? androidx.compose.ui.text.font.FontFamily,
    letterSpacing = TextComposables.textUnit(letterSpacing),
    textAlign = if (textAlign > 0) TextAlign.values()[textAlign - 1] else TextAlign.Unspecified,
    lineHeight = TextComposables.textUnit(lineHeight),
    textDecoration = textDecoration as? androidx.compose.ui.text.style.TextDecoration,
    shadow = shadow as? androidx.compose.ui.graphics.Shadow,
)

/** The click wrapper a header remembers for its close or back tap: runs [callback]. [kind] names the tap. */
@Suppress("UNUSED_PARAMETER")
fun ClickForwarder(kind: Int, callback: () -> Unit): () -> Unit = { callback() }

/**
 * material3 Surface in the compiled call: a packed [color] and [contentColor] (0 = the theme's),
 * the elevations in dp, [content] a (Composer, Int) function; [defaults] bit 1 leaves the shape at
 * RectangleShape.
 */
@Suppress("UNUSED_PARAMETER")
fun Surfaces.surface(
    modifier: Modifier, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) {
    ComposeCalls.call(composer, 0) {
        val surfaceColor = if (color == 0L) androidx.compose.material3.MaterialTheme.colorScheme.surface else Color(color.toULong())
        androidx.compose.material3.Surface(
            modifier = modifier,
            shape = shape ?: androidx.compose.ui.graphics.RectangleShape,
            color = surfaceColor,
            contentColor = if (contentColor == 0L) androidx.compose.material3.contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        ) {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * material3 CircularProgressIndicator in the compiled call: a packed [color]; a set bit of
 * [defaults] (2 strokeWidth, 3 trackColor, 4 strokeCap, 5 gapSize) keeps that argument's default.
 */
fun ProgressIndicators.circular(
    modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    ComposeCalls.call(composer, 0) {
        androidx.compose.material3.CircularProgressIndicator(
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = if (defaults and 4 != 0) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (defaults and 8 != 0) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            strokeCap = if (defaults and 16 != 0) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) {
                0 -> androidx.compose.ui.graphics.StrokeCap.Butt
                2 -> androidx.compose.ui.graphics.StrokeCap.Square
                else -> androidx.compose.ui.graphics.StrokeCap.Round
            },
        )
    }
}

/** material3 Icon(painter, contentDescription, modifier, tint) in the compiled form (a packed [tint]; bit 3 of [defaults] keeps the content colour). */
object IconComposables {
    @JvmStatic
    fun icon(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            androidx.compose.material3.Icon(
                painter, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }
}

/** A full-screen battle animation's finish callback: reports the finished animation [type] to [onFinished]. [kind] names the animation's branch. */
@Suppress("UNUSED_PARAMETER")
fun AnimationFinishAction(onFinished: Action1, type: Any?, kind: Int): () -> Unit = { onFinished(type) }

/** Compose runtime's state helpers in the compiled form (the composer passed by hand). */
object ComposeStates {
    /** StateFlow.collectAsState(): the flow's current value, recomposing on each new one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer, changed: Int): androidx.compose.runtime.State<Any?> {
        var state: androidx.compose.runtime.State<Any?>? = null
        ComposeCalls.call(composer, 0) { state = flow.collectAsState() }
        return state!!
    }

    /** rememberUpdatedState(value): a state that always holds the latest [value]. */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): androidx.compose.runtime.State<Any?> {
        var state: androidx.compose.runtime.State<Any?>? = null
        ComposeCalls.call(composer, 0) { state = androidx.compose.runtime.rememberUpdatedState(value) }
        return state!!
    }
}

/** The string resources helper under ComposeLambda4's name. */
typealias StringRes = StringResources
