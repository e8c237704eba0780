/*
 * Hands collection of the entrance view model's state to LifecycleSupport.repeatWhileAtLeast,
 * gated on the activity's STARTED stage.
 */
package tv.quasalia.android

import unnamed.LifecycleStage
import unnamed.LifecycleSupport

suspend fun entranceLifecycleCoroutine(activity: EntranceActivity, viewModel: EntranceActivity.EntranceViewModel) {
  LifecycleSupport.repeatWhileAtLeast(activity.lifecycle, LifecycleStage.STARTED) {
    entranceViewModelCollectCoroutine(viewModel, activity)
  }
}
