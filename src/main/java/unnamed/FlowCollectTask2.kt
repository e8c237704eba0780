/*
 * Collects the view model's delegating source into a StateCollector, or emits a
 * StreamingUsersEvent to its event buffer.
 */
package unnamed

class FlowCollectTask2(private val viewModel: StreamingUsersViewModel) {
    suspend fun collectDelegate() { (viewModel.source.config as DelegatingFlow).delegate.collect(StateCollector(viewModel, 16)) }
    suspend fun emitEvent() { viewModel.eventBuffer.emit(StreamingUsersEvent) }
}
