/*
 * Writes collected flow values into a StateHolderController's state flows, with mode choosing the
 * behaviour. Mode 0 takes user events and acts only on a FollowChanged saying the controller's own
 * user is now followed, setting the archive info's relation to true. Other modes wrap each Int in
 * IntValue and store it in intValueState. Both paths update through compareAndSet loops.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ArchiveStateUpdater(
    val viewModel: StateHolderController,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as UserEvent
                if (value is FollowChanged) {
                    if (value.user.id == viewModel.userId && value.followed) {
                        // Retry loop: state is reread and rebuilt each pass until compareAndSet returns true
                        // for the state it was built from.
                        while (true) {
                            val oldState = viewModel.uiState.value
                            var newState = oldState as LiveArchiveUiState
                            val archiveInfo = newState.archiveInfo
                            // With no archiveInfo the unchanged state is written back, so the loop
                            // still ends on its first successful compareAndSet.
                            if (archiveInfo != null) {
                                newState = newState.copy(
                                    archiveInfo = archiveInfo.copy(
                                        relation = archiveInfo.relation.copy(true)
                                    )
                                )
                            }
                            if (viewModel.uiState.compareAndSet(oldState, newState)) break
                        }
                    }
                }
            }
            else -> {
                value as Int
                while (true) {
                    val oldState = viewModel.intValueState.value
                    if (viewModel.intValueState.compareAndSet(oldState, IntValue(value))) break
                }
            }
        }
    }
}
