package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth

/*
 * The text statics the compiled comment composables (CommentPreviewKt) call, under their call names: material3's
 * Text for plain and annotated text, the theme's text style, a text measure and the inline content of a mention or
 * a badge row. Sizes come packed as the compiled code holds them (a TextUnit's Long: its unit in the high word, its
 * value's float bits in the low word; 0 = unspecified).
 */

/** A packed TextUnit as a TextUnit. */
private fun unpackTextUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** material3 Text in its compiled calls (plain and annotated). */
object ThemedComponents {
    /** Text(String, ...) with its defaults mask: TextComposables.text. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** Text(String, ...) in the compiled call form LoginBonusLambda uses: [text]'s. */
    @JvmStatic
    fun ThemedLabel(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, (style as? TextLayoutInput)?.style ?: style, composer, changed, changed1, defaults)

    /**
     * Text(AnnotatedString, ...) in the compiled call form LoginBonusLambda uses: as [annotatedText], with the
     * alignment ([textAlign], a TextAlign or TextAlignValue) in the seventh place.
     */
    @JvmStatic
    fun ThemedScaffold(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, *>?, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val align = textAlign as? androidx.compose.ui.text.style.TextAlign ?: (textAlign as? TextAlignValue)?.toTextAlign()
        val content = inlineContent.orEmpty().mapValues { (it.value as InlineContent).content }
        val base = (style as? TextLayoutInput)?.style ?: style
        ComposeCalls.call(composer, 0) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = unpackTextUnit(fontSize),
                letterSpacing = unpackTextUnit(letterSpacing),
                textAlign = align,
                lineHeight = unpackTextUnit(lineHeight),
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(14) && minLines > 0) minLines else 1,
                inlineContent = content,
                style = base as? TextStyle ?: LocalTextStyle.current,
            )
        }
    }

    /**
     * Text(AnnotatedString, ...) with inline content: [inlineContent] maps each key the string names to its
     * InlineContent; [defaults] bits (Text's indices: 1 modifier, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines)
     * name the arguments that take Text's defaults.
     */
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, *>?, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content = inlineContent.orEmpty().mapValues { (it.value as InlineContent).content }
        ComposeCalls.call(composer, 0) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = unpackTextUnit(fontSize),
                letterSpacing = unpackTextUnit(letterSpacing),
                lineHeight = unpackTextUnit(lineHeight),
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(14) && minLines > 0) minLines else 1,
                inlineContent = content,
                style = style as? TextStyle ?: LocalTextStyle.current,
            )
        }
    }
}

/** The theme's current text style (material3's LocalTextStyle). */
object TextStyles {
    @JvmStatic
    fun current(composer: Composer): TextStyle = composer.consume(LocalTextStyle)
}

/** A text measure and the unit conversions the mention placeholder is sized with. */
object TextMeasurerKt {
    /** The laid-out [text] in [style] (TextMeasurer.measure with its defaults). */
    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

    /** The layout's size packed as an IntSize (width in the high word, height in the low word). */
    @JvmStatic
    fun size(result: TextLayoutResult): Long = (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xffffffffL)

    /** [dp] dp in whole pixels (Density.roundToPx). */
    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}

/** A placeholder in the text: its packed width and height and its vertical alignment's number (4: centered). */
class PlaceholderSpec(width: Long, height: Long, verticalAlign: Int) {
    val placeholder = Placeholder(unpackTextUnit(width), unpackTextUnit(height), when (verticalAlign) {
        1 -> PlaceholderVerticalAlign.AboveBaseline
        2 -> PlaceholderVerticalAlign.Top
        3 -> PlaceholderVerticalAlign.Bottom
        5 -> PlaceholderVerticalAlign.TextTop
        6 -> PlaceholderVerticalAlign.TextBottom
        7 -> PlaceholderVerticalAlign.TextCenter
        else -> PlaceholderVerticalAlign.Center
    })
}

/** One inline content of a text (foundation's InlineTextContent): the placeholder and its composable (alternate text in). */
class InlineContent(spec: PlaceholderSpec, children: Any) {
    @Suppress("UNCHECKED_CAST")
    val content = InlineTextContent(spec.placeholder, children as @Composable (String) -> Unit)
}

/** foundation's size modifiers by the compiled arguments of its SizeElement. */
object SizeModifiers {
    /** Modifier.wrapContentHeight(align, unbounded); mask bit 1 leaves align at CenterVertically, bit 2 unbounded at false. */
    @JvmStatic
    fun alignVertical(modifier: Modifier, align: androidx.compose.ui.Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) androidx.compose.ui.Alignment.CenterVertically else align)

    /**
     * The size bounds in dp (NaN: unspecified), [enforceIncoming] (whether the incoming constraints still bound
     * them: sizeIn, else requiredSizeIn) and the defaults [mask] (1 minWidth, 2 minHeight, 4 maxWidth, 8 maxHeight
     * take unspecified).
     */
    @JvmStatic
    fun sizeElement(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean, mask: Int): Modifier {
        fun dp(value: Float, bit: Int) = if (mask and bit != 0 || value.isNaN()) androidx.compose.ui.unit.Dp.Unspecified else value.dp
        val minW = dp(minWidth, 1); val minH = dp(minHeight, 2); val maxW = dp(maxWidth, 4); val maxH = dp(maxHeight, 8)
        return if (enforceIncoming) Modifier.sizeIn(minW, minH, maxW, maxH) else Modifier.requiredSizeIn(minW, minH, maxW, maxH)
    }

    /** Modifier.heightIn(min, max) in dp; mask bit 1 leaves min, bit 2 max unspecified (the skip card dialog's card). */
    @JvmStatic
    fun sizeInDefaults(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
        if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
    )

    /** Modifier.wrapContentWidth(align); mask bit 1 leaves align at CenterHorizontally (the skip card day's mark). */
    @JvmStatic
    fun wrapContent(modifier: Modifier, align: androidx.compose.ui.Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) androidx.compose.ui.Alignment.CenterHorizontally else align)
}

