package unnamed

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The reload button that a list shows when it failed to load ("Reload", as QuasaliaReloadButtonView). */
@Composable
fun ReloadView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = stringResource(R.string.reload_button))
    }
}
