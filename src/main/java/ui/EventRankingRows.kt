package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.android.R
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.streamerrank.StreamerRank
import unnamed.RankingUseCase
import unnamed.TierSwitcher
import unnamed.TieredRankingSwitchesUiState

/** The event ranking list's rows (EventRankingUserListView's compose cells). */
typealias TieredRankingSwitchesState = TieredRankingSwitchesUiState

/** The tier switches of [state], its first tier chosen; a choice goes to [onSelect]. */
@Composable
fun TieredRankingSwitchList(state: TieredRankingSwitchesState, modifier: Modifier, onSelect: (TieredRankingSwitches) -> Unit) {
    Box(modifier) {
        @Suppress("UNCHECKED_CAST")
        TierSwitcher(state.switches as List<TieredRankingSwitches>, state.initialTier, onSelect)
    }
}

/** A rank group's header ("Rank S1") in the rank's badge colour; smaller in the dialog. */
@Composable
fun StreamerRankHeader(rank: StreamerRank, useCase: RankingUseCase) {
    val dialog = useCase == RankingUseCase.EVENT_DETAIL_DIALOG
    Text(
        stringResource(R.string.rank_ui_format, rank.name),
        Modifier.padding(horizontal = 12.dp, vertical = if (dialog) 4.dp else 8.dp),
        color = colorResource(rank.badgeColors.start),
        fontSize = if (dialog) 12.sp else 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** The finished event's result header. */
@Composable
fun RankingResultHeaderContent() {
    Text(stringResource(R.string.event_result_header_title), Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
}

/** The line that stands for the switches in the dialog when none are shown. */
@Composable
fun PersonalRankSeparatorContent() {
    Divider(Modifier.padding(vertical = 6.dp), color = Color.LightGray)
}
