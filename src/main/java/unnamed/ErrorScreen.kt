package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.R

/**
 * The network error in place of a screen's content: its message and, unless [showReloadButton] is
 * false, the Reload button ([ReloadView]) that runs [onClick] (MikkumaErrorView's content).
 */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, onClick: () -> Unit, showReloadButton: Boolean = true) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.network_error_message),
            color = colorResource(R.color.text_primary),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        if (showReloadButton) {
            ReloadView(onClick = onClick)
        }
    }
}
