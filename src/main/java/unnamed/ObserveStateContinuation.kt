/*
 * Calls repository.c only while the view model's current state is LoadingState.
 */
package unnamed

private suspend fun observeState(viewModel: LazyMessageState, repository: op6) {
    if (viewModel.state().current is LoadingState) {
        repository.c(os8.Default, kp6(repository, 0, 0, null))
    }
}
