/*
 * Suspends while collecting the view model's navigation events, until the flow ends or the
 * coroutine is cancelled.
 */
package tv.quasalia.android

suspend fun collectNavigationEvents(
    viewModel: EntranceActivity.EntranceViewModel,
    activity: EntranceActivity
) {
    viewModel.getNavigationEvents().collect(NavigationEventCollector(activity))
}
