package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.delay
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.service.data.streamerrank.StreamerRankStarGroup
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

// The lambdas StreamerRankComposables (compiled Java composables) hands to Compose: the restart
// blocks it stores with updateScope, each recomposing its composable with the caller's changed
// flags plus the force bit, and the content lambdas of its card slots. `which` is the kind number
// the callers pass (one class stood for several composables); the content parameters are the raw
// Function3 of StreamerRankComposables' content slots.

private fun restart(changed: Int) = ColorResolver.updateChangedFlags(changed or 1)

/** kind 1 RankStatusSection, kind 0 AvailableRankPanel. */
class StatusUpdate(val status: StreamerRankStatus, val level: Int, val kind: LiveKind, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 1) StreamerRankComposables.RankStatusSection(status, level, kind, composer, restart(changed))
        else StreamerRankComposables.AvailableRankPanel(status, level, kind, composer, restart(changed))
}

/** kind 2 KindLevelRow, kind 0 DefaultGradientPanel. */
class StatusCountLambda(val level: Int, val kind: LiveKind, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 2) StreamerRankComposables.KindLevelRow(level, kind, composer, restart(changed))
        else StreamerRankComposables.DefaultGradientPanel(level, kind, composer, restart(changed))
}

/** kind 3 RankSummary, 4 RankWithBadge, 5 RankLabel, 2 RankPanel. */
class RankSummaryLambda(val rank: StreamerRank?, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (which) {
        3 -> StreamerRankComposables.RankSummary(rank, composer, restart(changed))
        4 -> StreamerRankComposables.RankWithBadge(rank, composer, restart(changed))
        5 -> StreamerRankComposables.RankLabel(rank, composer, restart(changed))
        else -> StreamerRankComposables.RankPanel(rank, composer, restart(changed))
    }
}

class StatusContentLambda(val content: StreamerRankState?, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.StatusContent(content, composer, restart(changed))
}

class RankedStatusLambda(val state: RankedStatus, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.RankStatusPanel(state, composer, restart(changed))
}

class RankLambda(val modifier: Modifier?, val rank: StreamerRank?, val color: Long, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.RankBadge(modifier, rank, color, composer, restart(changed), defaults)
}

class RankBoxLambda(val rank: StreamerRank, val changed: Int, val modifier: Modifier?, val content: Function3<Any?, Any?, Any?, Any?>, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.RankBox(rank, modifier, content, composer, restart(changed))
}

class ActionRunnableWrapper(val modifier: Modifier?, val content: Function3<Any?, Any?, Any?, Any?>, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.ContentCard(modifier, content, composer, restart(changed))
}

class KeyedElementWrapper(val background: Brush, val changed: Int, val modifier: Modifier, val content: Function3<Any?, Any?, Any?, Any?>, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.ContainerBox(background, modifier, content, composer, restart(changed))
}

class FormattedCountLambda(val count: Long, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.FormattedCount(count, composer, restart(changed))
}

class StarGroupLambda(val group: StreamerRankStarGroup, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.StarGroupSummary(group, composer, restart(changed))
}

class PercentValueLambda(val percent: Int, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = StreamerRankComposables.PercentValue(percent, composer, restart(changed))
}

// Content lambdas: (BoxScope receiver, Composer, changed), run inside ContainerBox's box.

/** Runs a card's content in the box the card wraps it in (kinds 4 RankBox, 5 ContentCard, 6 GradientPanel). */
class Function1Wrapper(val content: Function3<Any?, Any?, Any?, Any?>, val which: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute((flags and 17) != 16, flags and 1)) content.invoke(scope, c, flags and 14) else c.skipToGroupEnd()
    }
}

/** The level gradient panel's content: the live kind's icon and the streamer's level (kind 3). */
class ZoomLambda(val level: Int, val kind: LiveKind, val which: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute((flags and 17) != 16, flags and 1)) StreamerRankComposables.KindLevelRow(level, kind, c, 0) else c.skipToGroupEnd()
    }
}

/** The rank's text in a rank box: kind 1 (RankPanel) RankSummary, kind 2 (RankBadge, rank may be null) RankLabel. */
class RankTextLambda(val rank: StreamerRank?, val which: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        val flags = changed as Int
        if (!c.shouldExecute((flags and 17) != 16, flags and 1)) {
            c.skipToGroupEnd()
        } else if (which == 2) {
            StreamerRankComposables.RankLabel(rank, c, 0)
        } else {
            StreamerRankComposables.RankSummary(rank, c, 0)
        }
    }
}

/** One layer of StreamerRankContent's strip: the live kind's icon and the level (kinds 3 and 1). */
class StreamerRankLabel(val level: Int, val kind: LiveKind, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) StreamerRankComposables.KindLevelRow(level, kind, composer, 0) else composer.skipToGroupEnd()
    }
}

object ImageStack {
    /**
     * The badge's strip of layers (rank, score, star group, bonus, level) in one box: one layer
     * at a time, [alignment] in the box, the next one every [intervalMillis] (cross-faded), round
     * and round. The badge is too small to show them side by side.
     */
    @JvmStatic
    @Composable
    fun layered(layers: Array<@Composable () -> Unit>, alignment: Alignment, intervalMillis: Long = 3000L) {
        var index by remember(layers.size) { mutableIntStateOf(0) }
        if (layers.size > 1) {
            LaunchedEffect(layers.size, intervalMillis) {
                while (true) {
                    delay(intervalMillis)
                    index = (index + 1) % layers.size
                }
            }
        }
        Crossfade(targetState = index, label = "streamerRankLayer") { shown ->
            Box(contentAlignment = alignment) {
                layers.getOrNull(shown)?.invoke()
            }
        }
    }
}
