package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.UserActivity

/**
 * Suspend blocks of [UserActivity] that work on [UserPageViewModel].
 * [mode] 0 and 1 collect a flow of the view model, any other value runs while the activity is resumed.
 *
 * @param viewModel The user page view model
 * @param activity The user screen
 */
class ActivityFlowCollector(
    private val viewModel: UserPageViewModel,
    private val activity: UserActivity,
    private val mode: Int
) {
    /**
     * Defaults mode to 2, so this constructor always takes the else branch.
     */
    constructor(activity: UserActivity, viewModel: UserPageViewModel) : this(viewModel, activity, 2)

    /**
     * Runs the block selected by [mode]
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each branch suspends the caller. The else branch restarts its block every time the
        // activity reaches RESUMED and cancels it when the activity drops below that state.
        when (mode) {
            0 -> viewModel.scope.collect { activity.tabLayout(it) }
            1 -> viewModel.dataSource.collect { activity.orientation(it) }
            else -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { activity.setControlPanelContent(viewModel) }
        }
    }
}
