package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.style.TextOverflow

/** The material3 Text call of the compiled Java composables (StreamerRankComposables' badge labels). */
object ComposeTexts {
    /**
     * Text in the compiled call form: [color] packed (ColorResolver), [fontSize] a packed sp TextUnit
     * (MagnifierParams.dpToSp; 0 = unspecified), [textAlign] a boxed TextAlign ([textAlign]),
     * [lineHeight] packed sp (0 = unspecified), [overflow] 2 = ellipsis, [maxLines] 0 = no limit.
     * fontStyle, fontFamily, letterSpacing, textDecoration, softWrap, minLines and style are left
     * at Text's own defaults.
     */
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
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
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp,
            fontWeight = fontWeight,
            textAlign = textAlign as? TextAlign,
            lineHeight = if (lineHeight == 0L) TextUnit.Unspecified else Float.fromBits(lineHeight.toInt()).sp,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }

    /** A TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), boxed for Java. */
    @JvmStatic
    @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

    /** [value] sp, packed (Java cannot call the TextUnit functions). */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Double): TextUnit = value.sp

    /** A TextStyle of a packed [color], [fontWeight] and a TextAlign by number (see [textAlign]). */
    @JvmStatic
    fun textStyle(color: Long, fontWeight: FontWeight?, textAlign: Int): TextStyle =
        TextStyle(color = Color(color.toULong()), fontWeight = fontWeight, textAlign = TextAlign.values()[textAlign - 1])

    /**
     * foundation BasicText that shrinks its font to fit: from [maxFontSize] down to [minFontSize]
     * in [stepSize] steps (all packed sp).
     */
    @JvmStatic
    @JvmName("autoSizeText")
    @Composable
    fun autoSizeText(
        text: String,
        modifier: Modifier?,
        style: TextStyle,
        softWrap: Boolean,
        maxLines: Int,
        minFontSize: TextUnit,
        maxFontSize: TextUnit,
        stepSize: TextUnit,
    ) {
        BasicText(
            text = text,
            modifier = modifier ?: Modifier,
            style = style,
            softWrap = softWrap,
            maxLines = maxLines,
            autoSize = TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize),
        )
    }
}

/** The weight of the badge labels' text. */
object FontWeights {
    @JvmField
    val medium: FontWeight = FontWeight.Medium

    @JvmField
    val textWeight: FontWeight = FontWeight.Bold
}
