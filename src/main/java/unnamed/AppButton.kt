package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's button sizes: the height and the text size of a button. */
enum class AppButtonSize(val heightDp: Int, val textSp: Int) {
    Medium(40, 14),
    Large(48, 16),
}

/** The app's buttons (the browsing whitelist dialog's). */
object AppButton {
    /** A full-width filled button; it does nothing while disabled. */
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        text: String,
        size: AppButtonSize,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(size.heightDp.dp),
            enabled = enabled,
            shape = RoundedCornerShape(size.heightDp.dp / 2),
        ) {
            Text(text = text, fontSize = size.textSp.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** A small filled button with the caller's text size and weight (the collab invite button). */
    @Composable
    fun Small(
        modifier: Modifier = Modifier,
        text: String,
        fontSize: TextUnit,
        fontWeight: FontWeight,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(50),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(text = text, fontSize = fontSize, fontWeight = fontWeight, maxLines = 1)
        }
    }
}
