package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/*
 * The restart lambdas of FanclubChatController's composables (the recompose scope's updateScope
 * blocks): each calls its composable again with the arguments it captured and the changed flags
 * of a restarted call. Where one name serves two composables, [kind] picks the one.
 */

private fun restarted(changed: Int): Int = ColorResolver.updateChangedFlags(changed or 1)

/** AwardedEventList(events, onEventClick). */
class ListRestartLambda(private val events: List<*>, private val onEventClick: Action1, private val changed: Int, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.AwardedEventList(events, onEventClick, composer, restarted(changed))
}

/** RankedEventRow(target, title, rank, maxRank, onClick). */
class EventRowRestartLambda(
    private val target: Int, private val title: String, private val rank: Int, private val maxRank: Int,
    private val onClick: Action0, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.RankedEventRow(target, title, rank, maxRank, onClick, composer, restarted(changed))
}

/** ProgressDot(color). */
class DotRestartLambda(private val color: Long, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AwardedEventSection.ProgressDot(color, composer, restarted(changed))
}

/** Kind 3: EmptyStateMessage(count); kind 2: CountWithIcon(count); kind 4: SuperfanRankContent.RankCountLabel(count, modifier). */
class IntRestartLambda(private val count: Int, private val changed: Int, @JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) :
    (Composer, Int) -> Unit {
    private var modifier: Modifier = Modifier

    constructor(count: Int, modifier: Modifier, changed: Int, kind: Int) : this(count, changed, kind, 0) {
        this.modifier = modifier
    }

    /** The skip card dialog's RemainingCardsRow(count) (ScheduleComposables' restart, kind 2 without the marker). */
    private var remainingCards = false

    constructor(count: Int, changed: Int, kind: Int) : this(count, changed, kind, 0) {
        remainingCards = true
    }

    override fun invoke(composer: Composer, ignored: Int) {
        if (remainingCards) {
            ScheduleComposables.RemainingCardsRow(count, composer, restarted(changed))
        } else if (kind == 4) {
            SuperfanRankContent.RankCountLabel(count, restarted(changed), composer, modifier)
        } else if (kind == 3) {
            AwardedEventSection.EmptyStateMessage(count, composer, restarted(changed))
        } else {
            AwardedEventSection.CountWithIcon(count, composer, restarted(changed))
        }
    }
}

/** ColoredLabel(text, color, modifier) with its defaults mask. */
class BadgeRestartLambda(
    private val text: String, private val color: Long, private val modifier: Modifier?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.ColoredLabel(text, color, modifier, composer, restarted(changed), defaults)
}

/** CompactDurationLabel(seconds, modifier). */
class DurationRestartLambda(private val seconds: Int, private val modifier: Modifier, private val changed: Int, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.CompactDurationLabel(seconds, restarted(changed), composer, modifier)
}

/** CheckboxRow(checked, modifier, onCheckedChange). */
class CheckRowRestartLambda(
    private val checked: Boolean, private val modifier: Modifier, private val onCheckedChange: Action1, private val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.CheckboxRow(restarted(changed), composer, onCheckedChange, modifier, checked)
}

/** Kind 1: PairLayout(first, second, content); kind 0: CountLabelRow(rank, maxRank, modifier). */
class PairRestartLambda(private val first: Int, private val second: Int, private val changed: Int, @JvmField val kind: Int, private val last: Any) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 1) {
            AwardedEventSection.PairLayout(first, second, last as ComposableLambda, composer, restarted(changed))
        } else {
            AwardedEventSection.CountLabelRow(first, second, last as Modifier, composer, restarted(changed))
        }
    }
}

/** ClickableIconRow(onClick). */
class ClickRestartLambda(private val onClick: Action0, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AwardedEventSection.ClickableIconRow(onClick, composer, restarted(changed))
}

/** RetryMessage(count, onClick, modifier). */
class FootprintRestartLambda(private val count: Int, private val onClick: Action0, private val modifier: Modifier?, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.RetryMessage(count, restarted(changed), composer, onClick, modifier)
}

/**
 * OutlinedActionButton(enabled, onClick, modifier) with its defaults mask, or HeaderRow(count,
 * showAction, onClick, modifier): the constructor says which.
 */
class FlagRestartLambda private constructor(
    private val button: Boolean, private val count: Int, private val flag: Boolean, private val onClick: Action0,
    private val modifier: Modifier?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    constructor(enabled: Boolean, onClick: Action0, modifier: Modifier?, changed: Int, defaults: Int) :
        this(true, 0, enabled, onClick, modifier, changed, defaults)

    constructor(count: Int, showAction: Boolean, onClick: Action0, modifier: Modifier, changed: Int) :
        this(false, count, showAction, onClick, modifier, changed, 0)

    override fun invoke(composer: Composer, ignored: Int) {
        if (button) {
            AwardedEventSection.OutlinedActionButton(restarted(changed), defaults, composer, onClick, modifier, flag)
        } else {
            AwardedEventSection.HeaderRow(count, restarted(changed), composer, onClick, modifier ?: Modifier, flag)
        }
    }
}

/** AwardSection(count, events, modifier, onEventClick, onMoreClick). */
class SectionRestartLambda(
    private val count: Int, private val events: List<*>, private val modifier: Modifier?, private val onEventClick: Action1,
    private val onMoreClick: Action0, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AwardedEventSection.AwardSection(count, events, modifier, onEventClick, onMoreClick, composer, restarted(changed))
}

/** SelectionDialog(title, items, markedItems, selectedItems, modifier, multiSelect, onItemClick, itemContent, footer) with its defaults mask. */
class SelectionRestartLambda(
    private val title: String, private val items: List<*>, private val markedItems: Set<*>, private val selectedItems: Set<*>,
    private val modifier: Modifier, private val multiSelect: Boolean, private val onItemClick: Action1, private val itemContent: Action2,
    private val footer: Action3, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AwardedEventSection.SelectionDialog(
        title, items, markedItems, selectedItems, modifier, multiSelect, onItemClick, itemContent, footer, composer, restarted(changed), defaults,
    )
}
