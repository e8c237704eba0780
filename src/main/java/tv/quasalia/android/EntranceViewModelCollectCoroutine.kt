/*
 * Collects the entrance state flow into an EntranceStateCollector bound to the activity.
 */
package tv.quasalia.android

import unnamed.EntranceStateCollector

suspend fun entranceViewModelCollectCoroutine(viewModel: EntranceActivity.EntranceViewModel, activity: EntranceActivity) {
  viewModel.entranceState.flow.collect(EntranceStateCollector(activity, 0))
}
