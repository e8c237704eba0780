package unnamed

import androidx.compose.runtime.MutableFloatState

/*
 * FlagHolder is Compose's text cursor animation state (CursorAnimationState): whether the cursor
 * blinks, and the cursor's alpha. CoroutineBlock kind 8, the blink loop, reads them under these
 * names.
 */

/** Whether the cursor blinks (else it stays shown until the loop is cancelled). */
val FlagHolder.blinkEnabled: Boolean get() = enabled

/** The cursor's alpha (0 hidden, 1 shown). */
val FlagHolder.alpha: MutableFloatState get() = state as MutableFloatState

/** Sets the float state's value. */
fun MutableFloatState.update(value: Float) {
    floatValue = value
}
