package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import tv.quasalia.R

/** The app's first button preset: a filled rounded button with a centred one-line label. */
object ButtonPresetOne {
    // GUESS: the look (accent fill, rounded ends, button text colour) is inferred from the name and
    // the caller (a 75x22dp "apply" button next to a topic title).
    @Composable
    fun Slider(
        modifier: Modifier = Modifier,
        text: String,
        fontSize: TextUnit,
        fontWeight: FontWeight,
        alpha: Float,
        onClick: () -> Unit,
    ) {
        Box(
            modifier = modifier
                .alpha(alpha)
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.accent))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                fontSize = fontSize,
                fontWeight = fontWeight,
                color = colorResource(R.color.button_text_color),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
