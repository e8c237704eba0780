/*
 * Turns one pointer gesture into Lottie state-machine events: PointerDown on the first touch,
 * PointerMove for each pressed update, then PointerUp on release. A Click follows only if the
 * pointer never strayed past the slop. Each invoke handles a single down-to-up sequence and then
 * returns.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dotlottie.dlplayer.Event
import kotlin.math.pow
import kotlin.math.sqrt

class TapGestureHandler(
    private val eventSink: LottiePlayerController,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            val down = awaitFirstDown()
            eventSink.postStateMachineEvent(Event.PointerDown(down.position.x, down.position.y))

            // In pixels; it is compared against the straight-line distance from the down position.
            val TAP_SLOP = 20.0f // Maximum distance a tap can have for movement.
            var hasMoved = false
            while (true) {
                val event = awaitPointerEvent()
                // Only the first pointer change is followed, so any additional fingers are
                // ignored.
                val change = event.changes.first()
                if (change.pressed) {
                    val movement =
                        sqrt(
                            (change.position.x - down.position.x).pow(2) +
                                (change.position.y - down.position.y).pow(2),
                        )
                    if (movement > TAP_SLOP) {
                        hasMoved = true
                    }
                    eventSink.postStateMachineEvent(Event.PointerMove(change.position.x, change.position.y))
                } else {
                    val upPosition = change.position
                    eventSink.postStateMachineEvent(Event.PointerUp(upPosition.x, upPosition.y))

                    val distance =
                        sqrt(
                            (upPosition.x - down.position.x).pow(2) +
                                (upPosition.y - down.position.y).pow(2),
                        )

                    // Both tests must pass. With a down at (0,0) and a release at (25,0), the
                    // distance of 25 blocks the click. If the pointer reached (30,0) and came back
                    // to (5,0), hasMoved blocks it even though the distance is 5.
                    if (distance < TAP_SLOP && !hasMoved) {
                        eventSink.postStateMachineEvent(
                            Event.Click(
                                upPosition.x,
                                upPosition.y,
                            ),
                        )
                    }
                    break
                }
            }
        }
    }
}
