package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The offerwall dialog's theme: the light Material colours, as its status and navigation bars are
 * drawn light (AdDialogFragment.onStart).
 */
@Composable
fun SkyflagTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(), content = content)
}
