/*
 * Runs one of several collection routines for the user-page profile fragment, chosen by kind,
 * wrapped as a coroutine-start function of scope and continuation. Kinds 0, 2 and 4 collect the
 * view model's page or profile-info state flows. Kinds 1 and 3 repeat work while the fragment is
 * resumed, kind 3 by re-entering kind 2, and any other kind repeats kind 4 while the view
 * lifecycle is started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tv.quasalia.android.userpage.UserPageProfileFragment

class UserPageProfileSuspendLambda(
    private val fragment: UserPageProfileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        // This starts the block directly on the given continuation with no dispatcher hop,
        // returning COROUTINE_SUSPENDED whenever the block suspends.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun run() {
        when (kind) {
            0 -> fragment.viewModel.userPageState.collect(UserPageProfileCollector(fragment, 0))
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ViewUtils2.startCoroutineWithDefaults(this, null, null, ViewEventHandler(fragment, null, 7), 3)
            }
            2 -> fragment.viewModel.profileInfoState.collect(
                UserPageFlowMapper(UserPageProfileCollector(fragment, 1), 2))
            3 -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                UserPageProfileSuspendLambda(fragment, null, 2).run()
            }
            4 -> fragment.viewModel.profileInfoState.collect(UserPageProfileCollector(fragment, 2))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserPageProfileSuspendLambda(fragment, null, 4).run()
            }
        }
    }
}
