/*
 * Mode 0 collects the view model's subscriptions flow into a FragmentFlowCollector. Any other mode
 * runs mode 0 inside repeatOnLifecycle(RESUMED), so collection restarts on each resume and is
 * cancelled when the fragment leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.mypage.MyPageSubscribedFanClubFragment

public final class FanClubSubscriptionCoroutine(
    private val fragment: MyPageSubscribedFanClubFragment,
    private val mode: Int
) {

    public suspend fun invoke() {
        when (mode) {
            0 -> fragment.viewModel.subscriptions.collect(FragmentFlowCollector(fragment, 6))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                FanClubSubscriptionCoroutine(fragment, 0).invoke()
            }
        }
    }
}
