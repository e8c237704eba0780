package unnamed

import tv.quasalia.util.binarySearchToLowBoundary

// Collects position events. A seek cancels the running scroll job, requests more items
// when the position falls outside the loaded range, and jumps to it; otherwise a new
// scroll job is started unless the previous one is still running.
class PositionEmitCollector(
    val jobRef: ValueHolder4,
    val timeline: CommentRepository,
    val seekCallback: Invokable,
    val playerState: ProductRepository,
    val scope: TaskScope,
    val isPlaying: ObservableState<Any?>,
    val startOffset: Float,
    val onStart: Invokable,
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        val p = value as PositionEvent
        val d = p.isUserSeek
        val a = p.timeMs
        if (d) {
            // On a user seek the running scroll job is cancelled first, so only the jump below
            // moves the list.
            val g = jobRef.value as TaskHandle?
            g?.cancel(null)
            if (!(isPlaying.value as Boolean)) {
                // Index of the seek time among loaded items: 0 means before the first item, size
                // means after the last.
                val index = timeline.snapshot().items.binarySearchToLowBoundary(comparison = ValueSupplier(a, 7))
                // More items are requested only while paused and only when the time lies beyond an
                // end that can still load more.
                if (if (index == 0) !timeline.loadStates().prepend.endReached else index == timeline.snapshot().items.size && !timeline.loadStates().append.endReached) {
                    seekCallback.invoke(a)
                }
            }
            ArchiveCommentComposables.runAnimateToItem(a, playerState, timeline)
        } else {
            val g = jobRef.value as TaskHandle?
            if (g == null || g.isFinished()) {
                val previous = jobRef.value as TaskHandle?
                previous?.cancel(null)
                val h = onStart
                val d1 = playerState
                val b = timeline
                val block = ScrollToPositionTask(d1, b, p, startOffset, h, null)
                jobRef.value = ViewUtils2.startCoroutineWithDefaults(scope, null, null, block, 3)
            }
        }
    }
}
