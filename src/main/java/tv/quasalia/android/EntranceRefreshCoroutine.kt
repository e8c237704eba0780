/*
 * Triggers a refresh on the entrance activity's view model.
 */
package tv.quasalia.android

suspend fun entranceRefreshCoroutine(activity: EntranceActivity) {
  val activityViewModel = activity.viewModel
  activityViewModel.refresh()
}
