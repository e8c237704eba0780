/*
 * Suspending helpers that settle a bottom sheet's anchored drag state, or run a delayed scroll
 * under a subject's scroll mutex.
 */
package unnamed

private suspend fun animateBottomSheet(state: BottomSheetState, amount: Float) {
    val anchored = state.anchoredDraggableState
    val current = anchored.currentState.value
    val newValue =
        anchored.resolveTarget(anchored.currentOffset(), amount, current)
    val confirmed = anchored.confirmChange(newValue)
    // If the resolved target is rejected, the sheet settles back to its current state with the
    // same amount.
    if (confirmed as Boolean) {
        anchored.settleTo(newValue, Request.Default, DragSuspendLambda(anchored, amount, null))
    } else {
        anchored.settleTo(
            current,
            Request.Default,
            DragSuspendLambda(anchored, amount, null)
        )
    }
}

private suspend fun animateScrollSubject(subject: ScrollSubject, amount: Float) {
    subject.scrollMutex.mutate(DelayedScrollAction(subject, amount, null))
}
