package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The material3 Text call of the compiled Java composables (StreamerRankComposables' badge labels). */
object ComposeTexts {
    /**
     * Text in the compiled call form: [color] packed (ColorResolver), [fontSize] a packed sp TextUnit
     * (MagnifierParams.dpToSp). The other slots are passed at their defaults by every caller
     * (null, 0, false) and are left at Text's own defaults.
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
            fontSize = Float.fromBits(fontSize.toInt()).sp,
            fontWeight = fontWeight,
        )
    }
}

/** The weight of the badge labels' text. */
object FontWeights {
    @JvmField
    val textWeight: FontWeight = FontWeight.Bold
}
