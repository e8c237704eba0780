package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The event recruit screen's buttons (unnamed/RecruitStatusViews.java) in their plainest working form:
 * the app's own button composables (an R8-merged holder, left out) are not used here. Each shows the
 * label and calls onClick its site passes, in the colours the site passes, else the theme's (GUESS).
 */
object RecruitButtons {
    /** A filled full-width button (the apply button). */
    @Composable
    @JvmStatic
    fun filled(label: String, onClick: () -> Unit) {
        Button(onClick, Modifier.fillMaxWidth()) { Text(label) }
    }

    /** An outlined full-width button: transparent fill, packed content and border colours, border width in dp. */
    @Composable
    @JvmStatic
    fun outlined(label: String, contentColor: Long, borderColor: Long, borderWidth: DpValue, onClick: () -> Unit) {
        OutlinedButton(
            onClick,
            Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(Color.Transparent, Color(contentColor.toULong())),
            border = BorderStroke(borderWidth.value.dp, Color(borderColor.toULong())),
        ) { Text(label) }
    }

    /** A text-only full-width button (a link). */
    @Composable
    @JvmStatic
    fun text(label: String, onClick: () -> Unit) {
        TextButton(onClick, Modifier.fillMaxWidth()) { Text(label) }
    }
}
