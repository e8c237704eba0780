package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R
import tv.quasalia.service.data.livebattle.LiveBattleContributorUser

/**
 * The superfan rank sheet's body (kind 16): it asks [onLoad] for the ranking when it first shows,
 * then draws the loaded ranking (SuperfanRankContent.RankingBody), a spinner while it loads, or a
 * retry button after a failure. Kind 17 is RankingBody's restart lambda. (IndexedLambda kinds 16-17.)
 */
class SuperfanRankBody(
    private val kind: Int,
    private val state: SuperfanRankUiState,
    private val modifier: Modifier?,
    private val onLoad: Function0<Unit>?,
    private val onRefresh: Function0<Unit>,
    private val onUserClick: Function1<Long, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 17) {
            SuperfanRankContent.RankingBody(state, modifier, onRefresh, onUserClick, composer, ColorResolver.updateChangedFlags(this.changed or 1))
            return
        }
        ComposeCalls.call(composer, 0) {
            LaunchedEffect(Unit) { onLoad?.invoke() }
            when (state.content) {
                is RankingLoaded -> Box(Modifier.fillMaxWidth().height(400.dp)) {
                    SuperfanRankContent.RankingBody(state, Modifier, onRefresh, onUserClick, currentComposer, 0)
                }
                null -> Box(Modifier.fillMaxWidth().height(200.dp), Alignment.Center) { CircularProgressIndicator() }
                else -> Box(Modifier.fillMaxWidth().height(200.dp), Alignment.Center) {
                    Button(onClick = { onLoad?.invoke() }) { Text(stringResource(R.string.common_retry)) }
                }
            }
        }
    }
}

/**
 * The superfan rank sheet's title (SwitchingLambda kind 20, an R8 merge that stays out): the help
 * button ([onHelpClick]), the title and the close button ([onClose]).
 */
class SuperfanRankTitle(
    private val state: SuperfanRankUiState,
    private val onHelpClick: Function0<Unit>,
    private val onClose: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onHelpClick) { Text("?") }
                Text(stringResource(R.string.common_string_superfan), Modifier.weight(1f), fontWeight = FontWeight.Bold)
                TextButton(onClick = onClose) { Text("×") }
            }
        }
    }
}

/**
 * The loaded ranking's pull-to-refresh slots: kind 11 the indicator over [first] (the refresh
 * state) while the ranking in [second] refreshes, kind 12 the contributor list of that ranking,
 * whose rows report their user to [second] (onUserClick) when [first] is the state.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BoundLambda(private val first: Any?, private val second: Any?, private val kind: Int) :
    Function3<BoxScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if (kind == 11) {
            val loaded = (second as SuperfanRankUiState).content as? RankingLoaded
            ComposeCalls.call(composer, 0) {
                with(scope) {
                    PullToRefreshDefaults.Indicator(first as PullToRefreshState, loaded?.refreshing == true, Modifier.align(Alignment.TopCenter))
                }
            }
        } else {
            val loaded = (first as SuperfanRankUiState).content as RankingLoaded
            SuperfanRankContent.ContributorList(0, loaded.targetId, composer, second as Function1<Long, Unit>, Modifier.fillMaxSize(), loaded.users)
        }
    }
}

/**
 * ContributorList's rows: each contributor with its place, name and battle points, a tap reporting
 * its id to [onUserClick]; the row of [targetId] is bold.
 */
class ContributorListContent(
    private val users: List<LiveBattleContributorUser>,
    private val onUserClick: Function1<Long, Unit>,
    private val targetId: Long,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(users) { index, user ->
            val weight = if (user.id == targetId) FontWeight.Bold else FontWeight.Normal
            Row(
                Modifier.fillMaxWidth().clickable { onUserClick(user.id) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("${index + 1}", fontWeight = weight)
                Text(user.name, Modifier.weight(1f).padding(horizontal = 12.dp), fontWeight = weight, maxLines = 1)
                Text(user.battlePoint.toString(), fontWeight = weight)
            }
        }
    }
}

/** material3's pull-to-refresh in the compiled calls of SuperfanRankContent.RankingBody. */
@OptIn(ExperimentalMaterial3Api::class)
object RefreshContainer {
    @JvmStatic
    fun rememberRefreshState(composer: Composer): PullToRefreshState {
        val block: @Composable () -> PullToRefreshState = { rememberPullToRefreshState() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> PullToRefreshState)(composer, 0)
    }

    @JvmStatic
    fun RefreshBox(
        refreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, state: PullToRefreshState, contentAlignment: Alignment?,
        indicator: ComposableLambda, content: ComposableLambda, composer: Composer, changed: Int,
    ) = ComposeCalls.call(composer, 0) {
        PullToRefreshBox(
            refreshing, onRefresh, modifier, state, contentAlignment ?: Alignment.TopStart,
            indicator = { indicator.invoke(this, currentComposer, 0) },
            content = { content.invoke(this, currentComposer, 0) },
        )
    }
}

/** The superfan rank sheet (SuperfanRankContent.SuperfanRankSheet): material3's bottom sheet with a title over a body. */
object PlaceholderScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun BottomSheet(
        onClose: () -> Unit, modifier: Modifier?, title: ComposableLambda, body: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.call(composer, 0) {
        ModalBottomSheet(onDismissRequest = onClose, modifier = modifier ?: Modifier) {
            Column {
                title.invoke(currentComposer, 0)
                Spacer(Modifier.height(8.dp))
                body.invoke(currentComposer, 0)
            }
        }
    }
}

/** The superfan rank screen's actions as references to its controller's members (ReceiverLambda kinds 20-22, ReferenceDispatcher kind 3). */
object SuperfanRankRefs {
    @JvmStatic fun closeSheet(controller: SuperfanRankController): Any = controller::closeSheet
    @JvmStatic fun loadRanking(controller: SuperfanRankController): Any = controller::loadRanking
    @JvmStatic fun refreshRanking(controller: SuperfanRankController): Any = controller::refreshRanking
    @JvmStatic fun openUserProfile(controller: SuperfanRankController): Any = controller::openUserProfile
}

private fun restarted(changed: Int): Int = ColorResolver.updateChangedFlags(changed or 1)

/** SuperfanRankContent.ContributorList's restart lambda. */
class ContributorListRestart(
    private val changed: Int, private val targetId: Long, private val onUserClick: Function1<Long, Unit>,
    private val modifier: Modifier?, private val users: List<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SuperfanRankContent.ContributorList(restarted(changed), targetId, composer, onUserClick, modifier, users)
}

/** SuperfanRankContent.SuperfanRankSheet's restart lambda. */
class SuperfanRankSheetRestart(
    private val state: SuperfanRankUiState, private val modifier: Modifier?, private val onClose: () -> Unit,
    private val onHelpClick: () -> Unit, private val onLoad: () -> Unit, private val onRefresh: () -> Unit,
    private val onUserClick: (Long) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SuperfanRankContent.SuperfanRankSheet(
        state, modifier, onClose, onHelpClick, onLoad, onRefresh, onUserClick, composer, restarted(changed),
    )
}

/** SuperfanRankContent.SuperfanRankScreen's restart lambda (kind 10). */
class ScreenRestartLambda(private val controller: SuperfanRankController, private val changed: Int, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SuperfanRankContent.SuperfanRankScreen(controller, composer, restarted(changed))
}

/** The superfan rank screen's help page visibility: kind 9 (the help button) shows it, kind 10 (its dismiss) hides it. */
class StateSetterLambda(private val state: MutableState<Boolean>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 9
    }
}
