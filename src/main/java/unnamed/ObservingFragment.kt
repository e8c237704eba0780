/*
 * Binds the page callback to a DelayedLifecycleObserver's visible and status data for the view
 * lifecycle, then starts its request when an activity is attached.
 */
package unnamed

import tv.quasalia.util.observeOn

class ObservingFragment : CoinHistoryListFragment() {

	override fun observeData(l: Long, iu: LoadDelegate.PageCallback) {
		val oa = DelayedLifecycleObserver(this, 6)
		observeOn(oa.visibleData, viewLifecycleOwner, HolderObserver(iu, this, 0))
		observeOn(oa.statusData, viewLifecycleOwner, HolderObserver(iu, this, 1))
		activity?.let {
			oa.init(it, ApiRequestAction(l, oa, 1))
		}
	}
}
