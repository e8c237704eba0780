package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The notices screen's pull-to-refresh indicator (kind 1; the PullToRefreshBox's indicator slot, compiled form
 * (box scope, composer, changed)): material3's indicator at the top centre, spinning while [refreshing] is on.
 */
@OptIn(ExperimentalMaterial3Api::class)
class IndicatorLambda(
    private val state: PullToRefreshState,
    private val refreshing: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            with(scope) {
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = refreshing.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }
}
