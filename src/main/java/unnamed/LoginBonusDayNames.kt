@file:JvmName("LoginBonusDayNames")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.service.data.ScheduledLoginBonus
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex

/** A border of the given width (dp) and packed colour around the modifier's content, in the shape (the login bonus day's highlight). */
fun borderOf(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
    LayoutPrimitives.border(width, color, modifier, shape)

/** The content moved by (x, y) dp (compose's Modifier.offset; the login bonus day's icon sits 11 dp down). */
fun offsetOf(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** The login bonus texts' font family (FontFamily.Default). */
object FontFamilyList {
    @JvmField
    val Default: FontFamily = FontFamily.Default
}

/** A text style's font family with its synthesis and style numbers (0: none given). */
class FontFamilyHolder(@JvmField val fontFamily: FontFamily, @JvmField val synthesis: Int, @JvmField val style: Int)

/** A TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
open class TextAlignValue(@JvmField val value: Int) {
    fun toTextAlign(): TextAlign = ComposeTexts.textAlign(value) as? TextAlign ?: TextAlign.Unspecified
}

/**
 * A text style as the compiled login bonus title builds it: colour, size (packed sp), weight, letter spacing, font style,
 * alignment number, line height (packed sp), the font family holder; the mask names the arguments left at their defaults.
 */
class TextLayoutInput(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    fontStyle: Any?,
    textAlign: Int,
    lineHeight: Long,
    platformStyle: Any?,
    fontFamily: FontFamilyHolder?,
    mask: Int,
) {
    @JvmField
    val style: TextStyle = TextStyle(
        color = Color(color.toULong()),
        fontSize = packedSp(fontSize),
        fontWeight = fontWeight,
        letterSpacing = packedSp(letterSpacing),
        fontFamily = fontFamily?.fontFamily,
        textAlign = if (mask and 0x8000 != 0) TextAlign.Unspecified else TextAlignValue(textAlign).toTextAlign(), // mask bit 15: the default alignment
        lineHeight = packedSp(lineHeight),
    )
}

/** A span style of colour, size (packed sp) and weight; the other arguments of the compiled call are its defaults. */
class SpanStyleSpec(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    fontSynthesis: Any?,
    fontFamily: Any?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: Any?,
    textGeometricTransform: Any?,
    localeList: Any?,
    background: Long,
    textDecoration: Any?,
    shadow: Any?,
    mask: Int,
) {
    private val spanStyle = SpanStyle(color = Color(color.toULong()), fontSize = packedSp(fontSize), fontWeight = fontWeight,
        baselineShift = (baselineShift as? BaselineOffset)?.let { androidx.compose.ui.text.style.BaselineShift(it.multiplier) })

    fun toSpanStyle(): SpanStyle = spanStyle
}

/** A packed TextUnit (0 = unspecified). */
private fun packedSp(value: Long): TextUnit = if (value == 0L) TextUnit.Unspecified else Float.fromBits(value.toInt()).sp

/** Text composables with the compiled calls' argument lists (the login bonus dialog's labels). */
object LifecycleVisibilityNotifier3 {
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any? = null,
    ) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            fontSize = packedSp(fontSize),
            fontWeight = fontWeight as? FontWeight,
            textAlign = (textAlign as? TextAlignValue)?.toTextAlign() ?: textAlign as? TextAlign,
            lineHeight = packedSp(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap || maxLines == 0,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = (style as? TextLayoutInput)?.style ?: style as? TextStyle ?: LocalTextStyle.current,
        )
    }

    @JvmStatic
    @Composable
    fun annotatedText(
        text: AnnotatedString,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Any?,
        onTextLayout: Any?,
        style: Any? = null,
    ) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            fontSize = packedSp(fontSize),
            lineHeight = packedSp(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = (style as? TextLayoutInput)?.style ?: style as? TextStyle ?: LocalTextStyle.current,
        )
    }
}

/** The login bonus day title's place over its card (drawn above it: zIndex). */
object ModifierScale {
    @JvmStatic
    fun scaleBy(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}

/** A day card's colour, as the card reads it. */
class LabelColor(@JvmField val color: Long)

object LabelColorFactory {
    @JvmStatic
    fun create(color: Long, composer: Composer): LabelColor = LabelColor(color)
}

/** A day card's modifiers: the semantics block names the card (IndexedLambda kind 19). */
object ModifierFactory {
    @JvmStatic
    fun tapTarget(modifier: Modifier, properties: IndexedLambda): Modifier =
        modifier.semantics { properties.semantics(this) }
}

/** A login bonus day card: its content in a box on the card's colour, clipped to the shape. */
@Composable
fun dayCard(modifier: Modifier?, shape: Shape, colors: LabelColor, border: Any?, content: Function3<BoxScope, Composer, Int, Unit>) {
    Box(modifier = (modifier ?: Modifier).clip(shape).background(Color(colors.color.toULong()), shape)) {
        content(this, currentComposer, 0)
    }
}

/** The day dialog's window (compose's DialogProperties): dismissed by back and by a tap outside, its own width. */
fun dialogProperties(flags: Int, dismissOnBackPress: Boolean, usePlatformDefaultWidth: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = true, usePlatformDefaultWidth = usePlatformDefaultWidth)

/** The login bonus dialog's pages: the state that DayPager shows (MappingFlowCollector maps the bonus into it). */
open class LoginBonusPages(@JvmField val state: StateFlow<ScheduledLoginBonusUiState>)
