/*
 * Suspend block with two modes. Mode 0 collects the view model's movieCount into
 * FragmentFlowCollector mode 3. Any other mode runs FragmentLaunchLambda mode 13 each time the
 * fragment reaches RESUMED and cancels it below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.mypage.MyPageFavMovieFragment

class MyPageFavMovieLambda(
    val fragment: MyPageFavMovieFragment,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            0 -> fragment.viewModel.movieCount.collect(FragmentFlowCollector(fragment, 3))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, FragmentLaunchLambda(fragment, 13))
        }
    }
}
