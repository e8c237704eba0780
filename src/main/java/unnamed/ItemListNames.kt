package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.R

/** Where the picker's item list stands (ColorPalette.kt's ItemListContent): loading, failed, or loaded with its items. */
sealed class ItemListLoadState {
    object Loading : ItemListLoadState()
    object Error : ItemListLoadState()
    data class Loaded(val items: List<*>) : ItemListLoadState()
}

/** The picker's state: its load state, the tiles' fill colour, the item to scroll to first, and the selected item. */
data class ItemListUiState(
    val loadState: ItemListLoadState,
    val backgroundColor: Color,
    val initialIndex: Int?,
    val selectedIndex: Int?,
)

/** The spinner while the list loads (MegaphoneParts' ProgressIndicator). */
@Composable
fun LoadingIndicator() = ProgressIndicator()

/** The load error with a button that loads again; [isDark] draws it for a dark background. */
@Composable
fun ErrorContent(onRetry: () -> Unit, isDark: Boolean) {
    val textColor = if (isDark) Color.White else colorResource(R.color.text_primary)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = stringResource(R.string.common_error_message), color = textColor, fontSize = 13.sp)
        TextButton(onClick = onRetry) {
            Text(text = stringResource(R.string.common_retry), color = textColor)
        }
    }
}
