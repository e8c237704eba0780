/*
 * Calls resume() on the entrance activity's view model.
 */
package tv.quasalia.android

suspend fun entranceResumeCoroutine(activity: EntranceActivity) {
  val activityViewModel = activity.viewModel
  activityViewModel.resume()
}
