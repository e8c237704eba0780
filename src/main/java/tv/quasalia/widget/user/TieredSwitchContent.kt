/*
 * Renders the tier switch row in Compose: a TieredRankingSwitchList built from the given entries
 * with 10dp of bottom padding, followed by a divider only when the shared use case is the detail
 * dialog. Each tier choice goes to the list view's listener and is dropped when no listener is
 * set.
 */
package tv.quasalia.widget.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import ui.TieredRankingSwitchList
import ui.TieredRankingSwitchesState

import unnamed.RankingUseCase as EventDisplayMode
import tv.quasalia.service.data.TieredRankingSwitches

@Composable
internal fun TieredSwitchContent(
    list: List<TieredRankingSwitches>,
    view: EventRankingUserListView) {
    Column {
        TieredRankingSwitchList(
            TieredRankingSwitchesState(list),
            Modifier.padding(bottom = 10.dp)
        ) { tier ->
            onTierSelected(view, tier)
        }
        if (EventRankingUserListView.Item.useCase == EventDisplayMode.EVENT_DETAIL_DIALOG) {
            Divider(color = colorResource(2131100881))
        }
    }
}

private fun onTierSelected(
    view: EventRankingUserListView,
    tier: TieredRankingSwitches) {
    view.listener?.onTierSelected(tier)
}
