package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The composables that ComposeContentFunction's kinds 0-2 and 4-6 restart, under the names the file
 * calls them by. No file holds their bodies or calls them otherwise: each lays its content out in
 * its modifier (a stacking box; ColumnScopeContent a column).
 */

/** Content stacked in one box laid out by [modifier]. */
@Composable
fun ContentSlot(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

object ColumnScopeKt {
    @JvmStatic
    @Composable
    fun ColumnScopeContent(modifier: Modifier, content: @Composable () -> Unit) {
        Column(modifier) { content() }
    }
}

object ChannelConverter {
    @JvmStatic
    @Composable
    fun ThemeOrFallback(modifier: Modifier, content: @Composable () -> Unit) = ContentSlot(modifier, content)

    @JvmStatic
    @Composable
    fun ProvideThemeContent(modifier: Modifier, content: @Composable () -> Unit) = ContentSlot(modifier, content)
}

object DensityLocal {
    @JvmStatic
    @Composable
    fun ActionSheet(modifier: Modifier, content: @Composable () -> Unit) = ContentSlot(modifier, content)
}
