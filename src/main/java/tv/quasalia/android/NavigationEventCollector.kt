/*
 * Hides the navigation fragment on each emitted event, and does nothing when no navigation
 * fragment is present.
 */
package tv.quasalia.android

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(private val activity: EntranceActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        EntranceActivity.getNavigationFragment(activity)?.setVisible(false)
    }
}
