package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.R
import tv.quasalia.service.data.livebattle.LiveBattleMegaphone
import tv.quasalia.util.compose.clickableNoRipple

/** What the megaphone card shows (MegaphoneComponents.MegaphoneContent): a spinner, the send prompt, or the summary of [Error.megaphone]. */
sealed interface MegaphoneContentState {
    object Loading : MegaphoneContentState

    object Empty : MegaphoneContentState

    data class Error(val megaphone: LiveBattleMegaphone) : MegaphoneContentState
}

/** A close ("x") icon of [size] inside [padding]; the padding is part of the tap area. */
@Composable
fun CloseButton(onClick: () -> Unit, size: Dp, padding: PaddingValues) {
    Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.common_close),
        modifier = Modifier
            .clickableNoRipple(onClick = onClick)
            .padding(padding)
            .size(size),
    )
}

/** A spinner while the card loads. */
@Composable
fun ProgressIndicator() {
    CircularProgressIndicator(modifier = Modifier.size(32.dp))
}

/** The send prompt: the megaphone, what it does, and the send button. */
@Composable
fun EmptyContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.megaphone_image_b),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Text(
            text = stringResource(R.string.megaphone_text_b),
            color = colorResource(R.color.text_primary),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onClick) {
            Text(text = stringResource(R.string.megaphone_send))
        }
    }
}
