package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tv.quasalia.android.R
import tv.quasalia.service.data.AwardedEventResult

/*
 * The awarded event result's list pieces that AwardedResultContent adds to its lazy list (their
 * bodies are in no file; each is written from what the list passes it): the event's banner, its
 * result row, the ranking's title, key and rows, and the footer.
 */

/** Kind 27: the event's banner image with the user's rank in it (AwardedEventComposables.SectionTitle). */
class SingleArgComposable(private val result: AwardedEventResult, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        SectionTitle(result.event.rank, 0, composer, result.event.banner)
    }
}

/** Kind 22: the event's title and the button that opens its result page ([onAction]). */
class TwoArgComposable(private val result: AwardedEventResult, private val onAction: () -> Unit, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Text(result.event.title, Modifier.padding(12.dp))
            TextButton(onAction) { Text(stringResource(R.string.userpage_event_result)) }
        }
    }
}

/** Kind 9: a ranked user's key in the list, the user's id; kind 4 (DispatchingLambda kind 27): [key] of the item at the list's index. */
class ItemKeyLambda(private val key: ((Any?) -> Any?)?, private val items: List<*>?, private val kind: Int) : (Any?) -> Any? {
    constructor(kind: Int) : this(null, null, kind)

    override fun invoke(item: Any?): Any? =
        if (kind == 4) key!!(items!![item as Int]) else (item as AwardedEventResult.User).userId
}

/**
 * One ranked user (the list's index): AwardedEventComposables.UserRankItem, the user's bar against the
 * highest score ([maxScore]); a divider under each row but the last ([count] rows); a tap hands the user's
 * id to [onUser] (the screen opens the user's page).
 */
class PointRankingItemContent(
    private val users: List<AwardedEventResult.User>,
    private val maxScore: Long,
    private val onUser: (Any?) -> Any?,
    private val count: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        UserRankItem(index, users[index], maxScore, { onUser(it) }, index < count - 1, Modifier, composer, 0)
    }
}

/** Kind 3: the list's end, the ranking card's closing edge (AwardedEventComposables.LoadingIndicator; plain when the ranking is empty). */
class ComposeContentRenderer(private val usersHidden: Boolean, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        LoadingIndicator(usersHidden, composer, 0)
    }
}
