package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import tv.quasalia.R

/** How long the banner stays after the last verify event. */
private const val SHOW_MILLIS = 5_000L

/**
 * LiveTopNotification's content: each event of [verifyEvents] shows a banner at the top asking the
 * viewer to verify, for a few seconds; its button calls [onClickVerify] and closes the banner.
 */
@Composable
fun TopNotification(verifyEvents: Flow<Any>, onClickVerify: () -> Unit) {
    var shownAt by remember { mutableStateOf(0L) }
    LaunchedEffect(verifyEvents) {
        verifyEvents.collect { shownAt = System.currentTimeMillis() }
    }
    LaunchedEffect(shownAt) {
        if (shownAt != 0L) {
            delay(SHOW_MILLIS)
            shownAt = 0L
        }
    }
    if (shownAt == 0L) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(0xE6212121), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.live_top_notification_verify_message),
            color = Color.White,
            fontSize = 13.sp,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.live_top_notification_verify_button),
            color = Color(0xFF212121),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(50))
                .clickable {
                    shownAt = 0L
                    onClickVerify()
                }
                .padding(horizontal = 12.dp, vertical = 4.dp),
        )
    }
}
