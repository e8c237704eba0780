/*
 * Implements a flow collector whose emit behaviour is chosen by kind, using four untyped slots
 * that each branch casts to its own types. Kind 0 keeps at most one running child job in a shared
 * Reference and cancels and joins the previous one before launching the next, so only work for the
 * latest value continues. Kind 1 starts or stops an input session according to a Boolean. Any
 * other kind counts press, hover and focus events and pushes the derived flags into an
 * InteractionStateNode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles each emitted value in one of several ways, chosen by [kind].
 */
class TaggedFlowCollector(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : FlowCollector<Any?> {
    /**
     * Runs in the collecting coroutine. In kind 0, emit suspends until the previous value's job
     * has fully finished, because of the join.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the job of the previous value and waits for it before starting one for this value
                val halfSampledScopedT = arg0 as Reference
                val receiverScope     =  arg1 as CoroutineScope
                val previousScopeJob  = halfSampledScopedT.value as Job?
                previousScopeJob?.apply {
                    val cause = ScopedFlowCancellation("Child of the scoped flow was cancelled");
                    cancel(cause);
                    join();
                }
                // UNDISPATCHED runs LatestValueBlock in this call until its first suspension,
                // before emit returns. The Job is stored so the next emit can cancel it. The first
                // emit finds a null value and skips the cancel.
                halfSampledScopedT.value = receiverScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestValueBlock(arg2 as LatestTransformFlow, arg3 as FlowCollector<Any?>, value, null)
                )
            }
            1 ->
            {
                val talkMessageT = arg2 as InputFieldValue
                val talkLogModels = arg1 as InputConnectionService
                val sendTalkMessages = arg3 as InputOptions
                // The value is cast without a null check, so a null emission fails here. True
                // starts a session with the current text and offset mapping only while the session
                // state is attached, and stops it otherwise. False always stops it.
                val value = value as Boolean;
                if (value == true) {
                    val messageList = (arg0 as InputSessionState)
                    if (messageList.isAttached()) {
                        InputSessions.start(talkLogModels, messageList, talkMessageT.currentText(), sendTalkMessages, talkMessageT.offsetMapping)
                    } else {
                        InputSessions.stop(messageList)
                    }
                }
                else {
                    InputSessions.stop(arg0 as InputSessionState)
                }
            }
            else -> {
                // Counters let overlapping interactions nest: two PressStarted followed by one
                // PressReleased leave the press count at 1, so pressed stays true. A cancel counts
                // like a release. Other event types change no counter, but the comparison below
                // still runs.
                val isImportantGuest = (value as InteractionEvent)
                val isReversed = arg0 as IntReference
                val isLandscape = arg1 as IntReference
                val focusCount = arg2 as IntReference
                if (isImportantGuest is PressStarted) {
                    ++isReversed.value
                } else if (isImportantGuest is PressReleased) {
                    --isReversed.value
                } else if (isImportantGuest is PressCancelled) {
                    --isReversed.value
                } else if (isImportantGuest is HoverEntered) {
                    ++isLandscape.value
                } else if (isImportantGuest is HoverExited) {
                    --isLandscape.value
                } else if (isImportantGuest is FocusGained) {
                    ++focusCount.value
                } else if (isImportantGuest is FocusLost) {
                    --focusCount.value
                }
                var isStateChanged :Boolean  = false

                val isCaptionToggled = isReversed.value > 0
                val isMusicPlaying = isLandscape.value > 0
                val isReversedVal =  focusCount.value > 0

                // Each of pressed, hovered and focused is written only when it differs from the
                // derived flag.
                if ((arg3 as InteractionStateNode).pressed != isCaptionToggled) {
                    (arg3 as InteractionStateNode).pressed = isCaptionToggled;
                    isStateChanged = true;
                }
                if ((arg3 as InteractionStateNode).hovered != isMusicPlaying) {
                    (arg3 as InteractionStateNode).hovered = isMusicPlaying;
                    isStateChanged = true;
                }

                if ((arg3 as InteractionStateNode).focused != isReversedVal) {
                    (arg3 as InteractionStateNode).focused = isReversedVal;
                    isStateChanged = true;
                }

                // Invalidates the draw at most once per emission, even when all three flags
                // changed.
                if (isStateChanged) {
                    NodeInvalidator.invalidateDraw(arg3 as InteractionStateNode);
                }

            }
        }
    }
}
