package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme around a screen's content: Material 3 with its defaults.
 */
@Composable
fun TheOneAndOnlyTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
