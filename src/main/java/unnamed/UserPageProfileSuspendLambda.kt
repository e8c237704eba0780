package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.userpage.UserPageProfileFragment

internal class UserPageProfileSuspendLambda(
    private val kind: Int,
    private val fragment: UserPageProfileFragment) {

    suspend fun run() {
        // Kinds 3 and the else branch re-enter with 2 and 4, so collection restarts whenever the
        // lifecycle reaches RESUMED or STARTED and is cancelled when it drops below.
        when (kind) {
            0 -> fragment.viewModel.userPageState.collect(UserPageProfileCollector(0, fragment))
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ViewEventHandler(fragment, null, 7).run()
            }
            2 -> fragment.viewModel.profileInfoState.collect(
                UserPageFlowMapper(UserPageProfileCollector(1, fragment), 2))
            3 -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                UserPageProfileSuspendLambda(2, fragment).run()
            }
            4 -> fragment.viewModel.profileInfoState.collect(UserPageProfileCollector(2, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserPageProfileSuspendLambda(4, fragment).run()
            }
        }
    }
}
