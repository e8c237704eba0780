package unnamed

import androidx.compose.runtime.Composer
import tv.quasalia.service.data.streamerrank.StreamerRank

// The restart blocks of RankBonusViewKt (the rank event bonus panel, compiled Java composables):
// each recomposes its composable with the caller's changed flags plus the force bit; `which` is
// the kind number the callers pass.

private fun restart(changed: Int) = ColorResolver.updateChangedFlags(changed or 1)

/** kind 0 RankBadge, kind 1 RankLabel. */
class RankScopeUpdate(val rank: StreamerRank, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 0) RankBonusViewKt.RankBadge(rank, composer, restart(changed))
        else RankBonusViewKt.RankLabel(rank, composer, restart(changed))
}

/** kind 0 BonusValue, kind 1 BonusAmountSection. */
class ValueScopeUpdate(val value: Float, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 0) RankBonusViewKt.BonusValue(value, composer, restart(changed))
        else RankBonusViewKt.BonusAmountSection(value, composer, restart(changed))
}

/** kind 0 BonusTable, kind 1 BonusList. */
class ListScopeUpdate(val changed: Int, val which: Int, val list: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 0) RankBonusViewKt.BonusTable(list, composer, restart(changed))
        else RankBonusViewKt.BonusList(list, composer, restart(changed))
}
