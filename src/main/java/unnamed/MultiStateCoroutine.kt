package unnamed

import androidx.core.view.descendants
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation

import android.view.View
import android.view.ViewGroup

class MultiStateCoroutine(

    private val kind: Int,

    private val target: Any,
) {

    companion object {
        private const val TRACK_POINTER = 0
    }

    /**
     * Kind 0 tracks the pointer for the target; every other kind waits through waitForUpOrCancellation in the pass it holds.
     */
    suspend fun PointerScope.invoke(): Any? = when (kind) {
        TRACK_POINTER -> trackPointer(target as SCCreateAudienceViewModel.OwnerAudienceFootprint)
        else -> waitForUpOrCancellation(target as StateValues)
    }

    suspend fun SequenceScope<View>.invoke() {
        yieldViews(target as View)
    }

    // Follows the pressed pointer until no pointer is pressed any more.
    private suspend fun PointerScope.trackPointer(owner: SCCreateAudienceViewModel.OwnerAudienceFootprint) {
        val down = awaitFirstDown()
        owner.requestBody = down.id.value
        owner.getActions = down.position
        while (true) {
            val event = awaitPointerEvent(StateValues.Main)
            val pressed = event.changes.filter { it.pressed }
            // Stays with the pointer already tracked. If that one lifted, tracking moves to any
            // other pressed pointer.
            val item = pressed.firstOrNull { PointerIds.same(it.id, owner.requestBody) } ?: pressed.firstOrNull()
            if (item != null) {
                owner.requestBody = item.id.value
                owner.getActions = item.position
            }
            if (pressed.isEmpty()) {
                // -1L marks that no pointer is tracked any more. It is set before returning, once
                // every pointer is up.
                owner.requestBody = -1L
                return
            }
        }
    }

    // Yields the view itself and then, for a group, the whole tree below it.
    private suspend fun SequenceScope<View>.yieldViews(view: View) {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }

}
