/*
 * Draws a rank header for one StreamerRank, using the use case last stored by the list's builders.
 */
package tv.quasalia.widget.user

import androidx.compose.runtime.Composable

import ui.StreamerRankHeader

import tv.quasalia.service.data.streamerrank.StreamerRank

@Composable
internal fun RankHeaderContent(
        rank: StreamerRank) {
    StreamerRankHeader(rank, EventRankingUserListView.Item.useCase)
}
