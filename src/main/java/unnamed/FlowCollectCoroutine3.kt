package unnamed

import kotlinx.coroutines.CoroutineScope

/** Slot 0 collects the view model's flow; any other slot runs slot 0 while the fragment is resumed. */
class FlowCollectCoroutine3(
	private val viewModel: EventLiveFragment,
	private val flowSlot: Int
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when(flowSlot) {
			0 -> {
				// Here viewModel names the fragment; viewModel.value is the fragment's own view
				// model.
				val flow = viewModel.viewModel.value.flow
				flow.upstream.collect(FragmentFlowCollector(viewModel, 6))
			}
			else -> {
				// Runs slot 0 under the fragment's lifecycle rather than collecting
				// unconditionally.
				LifecycleUtils.repeatWhenAtLeast(viewModel, LifecycleState.RESUMED, FlowCollectCoroutine3(viewModel, 0))
			}
		}
	}
}
