package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

// The lambdas RankUiKt (the user page's streamer rank row, compiled Java composables) hands to
// Compose: restart blocks recomposing a composable with the caller's changed flags plus the force
// bit (`which` is the kind number the callers pass), and the row's content slots.

private fun restart(changed: Int) = ColorResolver.updateChangedFlags(changed or 1)

/** kind 9 RankHeader, kind 10 ShowStatusMessage. */
class RecomposeCallback(val text: String, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (which == 9) RankUiKt.RankHeader(text, composer, restart(changed))
        else RankUiKt.ShowStatusMessage(text, composer, restart(changed))
}

/** ContentBox's restart (kind 25); kind 10: SuperfanRankContent.RankHeader(title, modifier)'s. */
class IndexedRestartLambda(
    val borderBrush: Brush?,
    val changed: Int,
    val action: (() -> Unit)?,
    val content: ComposableLambda?,
    val which: Int,
) : (Composer, Int) -> Unit {
    private var title: String = ""
    private var modifier: Modifier = Modifier

    constructor(title: String, modifier: Modifier, changed: Int, which: Int) : this(null, changed, null, null, which) {
        this.title = title
        this.modifier = modifier
    }

    override fun invoke(composer: Composer, force: Int) =
        if (which == 10) SuperfanRankContent.RankHeader(title, modifier, composer, restart(changed))
        else RankUiKt.ContentBox(borderBrush!!, action!!, content!!, composer, restart(changed))
}

/** RankBadge's restart (kind 7). */
class SlotsRestartLambda(
    val first: ComposableLambda,
    val second: ComposableLambda,
    val third: ComposableLambda,
    val brush: Brush,
    val action: () -> Unit,
    val changed: Int,
    val which: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RankUiKt.RankBadge(first, second, third, brush, action, composer, restart(changed))
}

/** EmptyPlaceholder's restart (kind 6). */
class PlaceholderLambda(val action: () -> Unit, val changed: Int, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RankUiKt.EmptyPlaceholder(action, composer, restart(changed))
}

/**
 * The three slots of the rank row (RankGradient): kind 0 the rank ("Streamer rank" and its name),
 * kind 1 the stars (filled, then empty), kind 2 the star group the streamer is heading for.
 */
class RankColorSource(val state: UserPageStreamerRankUiState, val which: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val status = state.streamerRankStatus
        when (which) {
            0 -> RankUiKt.ShowStatusMessage(status.rank.name, composer, 0)
            1 -> RankUiKt.RatingStars(state.filledStarCount, state.emptyStarCount, composer, 0)
            else -> RankUiKt.RankHeader(status.starGroup.text, composer, 0)
        }
    }
}
