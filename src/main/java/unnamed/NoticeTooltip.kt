package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.android.R

/**
 * The bottom navigation's notice tooltip (NaviNoticeTooltipContainerView): a bubble with the new
 * fav, comment and footprint counts of [state], drawn only while the state is to show
 * ([TooltipNoticeUiState.shouldShow]); a tap on it calls [onClick].
 */
@Composable
fun NoticeTooltip(
    state: TooltipNoticeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!state.shouldShow) return
    Text(
        text = stringResource(R.string.notice_tooltip_counts, state.fav, state.comment, state.footprint),
        color = Color.White,
        fontSize = 12.sp,
        modifier = modifier
            .background(Color(0xFF333333), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
    )
}
