package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.android.R

/**
 * The follow screen's top area (HomeFollowActivity's topComposeView, ItemsProvider kind 0). Its
 * content is in no file of the tree; GUESS: the screen's title.
 */
@Composable
fun HomeFollowTitle() {
    Text(stringResource(R.string.home_follow_title), Modifier.padding(16.dp), color = Color.Black, fontSize = 18.sp)
}
