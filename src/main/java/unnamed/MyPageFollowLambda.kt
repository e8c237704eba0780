/*
 * A non-zero variant restarts variant 0 each time the fragment reaches RESUMED. Variant 0 collects
 * the view model state into ScreenEventCollector.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.mypage.MyPageFollowFragment

internal class MyPageFollowLambda(
    private val fragment: MyPageFollowFragment,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> fragment.viewModel.state.collect(ScreenEventCollector(fragment, 4))
            else -> fragment.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                MyPageFollowLambda(fragment, 0),
            )
        }
    }
}
