package tv.quasalia.widget

import androidx.recyclerview.widget.LinearLayoutManager
import tv.quasalia.android.R

/**
 * The team ranking list's row kinds (TeamRankingListView.Item's type; ItemCreator reads the ordinals:
 * 0 Team, 1 Banner, 2 TieredRankingSwitchListItems). No enum is in the tree (GUESS, the plainest form the
 * list view reads): typeId is the adapter's view type and the group of a row (rows of one kind form one
 * group), viewType the same value, columnSpan the row's layout (DataRecyclerView inflates getColumnSpan(type)):
 * each row is a ComposeView.
 */
enum class ItemType(val typeId: Int, val viewType: Int, val columnSpan: Int) {
    Team(0, 0, R.layout.cell_team_ranking_compose),
    Banner(1, 1, R.layout.cell_team_ranking_compose),
    TieredRankingSwitchListItems(2, 2, R.layout.cell_team_ranking_compose),
}

/** LinearLayoutManager.setOrientation under R8's name (TeamRankingListView's layout manager). */
fun LinearLayoutManager.f1(orientation: Int) {
    setOrientation(orientation)
}

/** TeamRankingListView's switch-row creator under the name the list view gives it (the first commit's TieredSwitchCreator). */
typealias TieredRankingSwitchCreator = TieredSwitchCreator
