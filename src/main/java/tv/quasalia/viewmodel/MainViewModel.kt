package tv.quasalia.viewmodel

// interestedInChat / interestedInLimitedContent are not read: nothing in the tree says what either
// changes after a join (the hub passes true for a fanclub chat link and for a members-only live).

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.model.FanclubSubscriptionViewModel
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.observeNonNullOn
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import unnamed.FanclubDialogFragment

/**
 * The hub's navigation-side model (EntranceActivity.navViewModel): shows a fanclub's subscription
 * steps for a fanclub-only target, as MovieActivity.observeFanclub does for a members-only movie:
 * the fanclub's info dialog while loading, its member card once joined, and onIdle when the prompt
 * closed without joining.
 */
class MainViewModel : ViewModel() {
    fun observeFanclubSubscription(
        activity: FragmentActivity,
        fanclubId: Long,
        interestedInChat: Boolean,
        interestedInLimitedContent: Boolean,
        onIdle: () -> Unit
    ) {
        val viewModel = ViewModelProvider(activity)[FanclubSubscriptionViewModel::class.java]
        viewModel.initialize(fanclubId)
        viewModel.subscribeStep.observeNonNullOn(activity) { step ->
            when (step) {
                is FanclubSubscriptionViewModel.SubscribeStep.Loading ->
                    DialogUtils.show(activity, FanclubDialogFragment.newInstance(fanclubId), "FanclubInfoDialog")
                is FanclubSubscriptionViewModel.SubscribeStep.Ready ->
                    // FanclubMemberFragment.newInstance(step.index, step.fanclub), by name until it compiles
                    DialogUtils.show(activity, dialogByName(activity, "unnamed.FanclubMemberFragment", "memberNumber" to step.index, "fanclub" to step.fanclub), "FanclubMemberInfoDialog")
                is FanclubSubscriptionViewModel.SubscribeStep.Prompt -> {}
                is FanclubSubscriptionViewModel.SubscribeStep.Idle -> onIdle()
            }
        }
    }

    /** A dialog fragment by class name with its arguments (its FragmentArgumentDelegate keys). */
    private fun dialogByName(activity: FragmentActivity, name: String, vararg args: Pair<String, Any?>): DialogFragment =
        (activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, name) as DialogFragment)
            .apply { arguments = bundleOf(*args) }
}
