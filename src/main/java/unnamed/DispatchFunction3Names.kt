package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** DispatchFunction3 kind 0's target (LiveRoomUtils holds none): the participant count as a label. */
@Composable
fun ParticipantCountLabel(count: Int) {
    Text(text = count.toString())
}

/** DispatchFunction3 kinds 2 and 3: a banner and a round avatar drawn from a drawable resource. */
object ComposerKtBinder {
    @JvmStatic
    @Composable
    fun banner(resId: Int) {
        Image(painterResource(resId), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
    }

    @JvmStatic
    @Composable
    fun avatarImage(resId: Int) {
        Image(painterResource(resId), contentDescription = null, modifier = Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop)
    }
}
