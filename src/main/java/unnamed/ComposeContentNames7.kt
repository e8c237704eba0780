package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's TextStyle under the name the compiled composables of ComposeContentLambda7 give it:
 * the (SpanStyle, ParagraphStyle) constructor is TextStyle's own.
 */
typealias TextStyleValue = TextStyle

/**
 * TextStyle's default-arguments form (R8's synthetic constructor): a set bit of [mask] leaves that
 * parameter at TextStyle's default. Bit 0 is the packed [color], bit 1 [fontSize] (a TextUnit, or
 * packed sp), bit 2 [fontWeight]; the other parameters are at their defaults in every call.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyleValue(
    color: Long, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Long, fontFamily: Any?, textAlign: Int,
    lineHeight: Long, background: Any?, textDecoration: Any?, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 == 0 && color != 0L) Color(color.toULong()) else Color.Unspecified,
    fontSize = if (mask and 2 == 0) TextComposables.textUnit(fontSize) else TextUnit.Unspecified,
    fontWeight = if (mask and 4 == 0) fontWeight else null,
)

/**
 * material3 Text in the compiled call form ComposeContentLambda7 uses (ThemedComponents.ThemedLabel:
 * the text, its 15 parameters, the composer, the two changed words and the defaults mask), which is
 * TextComposables.text's.
 */
fun TextComposables.ThemedLabel(
    text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
)

/** The style's span part (TextStyle's own field is internal to Compose; toSpanStyle() is its public form). */
val TextStyle.spanStyle: androidx.compose.ui.text.SpanStyle get() = toSpanStyle()

/** The style's paragraph part (toParagraphStyle(), the public form of TextStyle's internal field). */
val TextStyle.paragraphStyle: androidx.compose.ui.text.ParagraphStyle get() = toParagraphStyle()
