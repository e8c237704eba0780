package tv.quasalia.viewmodel

// interestedInChat / interestedInLimitedContent are not read: nothing in the tree says what either
// changes after a join (the hub passes true for a fanclub chat link and for a members-only live).

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.model.FanclubSubscriptionViewModel
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.observeNonNullOn
import unnamed.FanclubDialogFragment
import unnamed.FanclubMemberFragment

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
                    DialogUtils.show(activity, FanclubMemberFragment.newInstance(step.index, step.fanclub), "FanclubMemberInfoDialog")
                is FanclubSubscriptionViewModel.SubscribeStep.Prompt -> {}
                is FanclubSubscriptionViewModel.SubscribeStep.Idle -> onIdle()
            }
        }
    }
}
