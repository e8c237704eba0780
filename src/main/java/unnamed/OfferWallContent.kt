package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R

/**
 * OfferWallActivity's content (its ComposableSingletons lambda). The offer wall is an ad service's
 * (its SDK is not in the tree and can't be had): in its place the screen says that no offers are
 * available, so nothing can be earned here, and its button closes the screen.
 */
object OfferWallContent {
    @JvmField
    val CONTENT: @Composable () -> Unit = { OfferWallScreen() }
}

@Composable
private fun OfferWallScreen() {
    val activity = LocalContext.current as Activity
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.offer_wall_title))
        Text(stringResource(R.string.offer_wall_empty))
        Button(activity::finish, Modifier.fillMaxWidth()) { Text(stringResource(R.string.offer_wall_close)) }
    }
}
