/*
 * Asks the entrance activity's view model to initialize itself.
 */
package tv.quasalia.android

suspend fun entranceInitCoroutine(activity: EntranceActivity) {
  activity.viewModel.initialize()
}
