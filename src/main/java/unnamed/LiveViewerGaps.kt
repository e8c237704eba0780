package unnamed

import tv.quasalia.service.data.LiveTarget

/*
 * Small names of the live viewer's first-commit files that stand in no file of the tree, written from
 * their callers with only the members they use.
 */

/** The rewarded-ads section's timer state (CountingState: counting since a time; the viewer's enter result swaps it). */
interface TimerState

/** A screen's state (DefaultEmptyState: the state with nothing to show). */
abstract class ScreenState

/** A finished coroutine job's outcome (ExceptionResult: the job's failure). */
abstract class CoroutineResult

/** TargetCallback's receiver: kind 0 hands it a typed text, the others a chosen live target. */
interface TargetHandler {
    fun handleText(text: String)

    fun handleTarget(target: LiveTarget)
}

/** A list's scroll position (LiveViewerUiState.scrollPosition): the first visible item and its offset. */
data class SizeState(val index: Int, val offset: Int)

/** ScrollingTextView's listener: the karaoke song list's section scroller (TouchDispatcher2 kind 0 scrolls the list to the touched section). */
interface SelectionCallback
