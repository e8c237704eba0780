/*
 * Observes a DelayedLifecycleObserver's visible and status data on the view lifecycle and passes
 * both to the page callback. It then starts loading with an ApiRequestAction for the id.
 */
package unnamed

import tv.quasalia.util.observeOn

class ObservingDialogFragment : CoinHistoryListFragment() {
    override fun observeData(id: Long, holder: LoadDelegate.PageCallback) {
        val observer = DelayedLifecycleObserver(this, 6)
        observer.visibleData.observeOn(getViewLifecycleOwner(), HolderObserver(holder, this, 0))
        observer.statusData.observeOn(getViewLifecycleOwner(), HolderObserver(holder, this, 1))

        val activity = getActivity()
        // Without an attached activity, init is skipped and no request is made.
        if (activity != null) {
            observer.init(activity, ApiRequestAction(id, observer, 2))
        }
    }
}
