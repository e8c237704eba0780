/*
 * Moves an elevation Animatable to targetValue. It snaps or animates depending on which
 * interaction is arriving or which one is being left.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SizeAnimator(
    private val animatable: Animatable<Dp, *>,
    private val targetValue: Dp,
    private val animate: Boolean,
    private val elevation: ElevationConfig,
    private val finalState: Interaction?,
) {
    suspend fun run() {
        // The check compares against the target rather than the current value, so a repeated
        // request for the same destination leaves a running animation alone.
        val current = animatable.targetValue
        if (current == targetValue) {
            return
        }
        if (!animate) {
            animatable.snapTo(targetValue)
            return
        }

        // Interaction that the current elevation corresponds to
        val lastInteraction: Interaction? = when (animatable.targetValue) {
            0.dp -> PressInteraction.Press(Offset.Zero)
            elevation.hoveredElevation -> HoverInteraction.Enter()
            0.dp -> FocusInteraction.Focus()
            else -> null
        }

        val outgoingSpec = ElevationSpecs.outgoing
        val incomingSpec = ElevationSpecs.incoming
        val keys = finalState

        // An arriving interaction takes precedence. Press, drag, hover and focus animate in with
        // incomingSpec, and any other non-null interaction snaps.
        val spec: AnimationSpec<Dp>? = if (keys != null) {
            when (keys) {
                is PressInteraction.Press, is DragInteraction.Start,
                is HoverInteraction.Enter, is FocusInteraction.Focus -> incomingSpec
                else -> null
            }
        } else if (lastInteraction != null) {
            // With nothing arriving, the spec follows the interaction being left. A hover ending
            // uses its own hoveredOutgoing spec.
            when (lastInteraction) {
                is PressInteraction.Press, is DragInteraction.Start -> outgoingSpec
                is HoverInteraction.Enter -> ElevationSpecs.hoveredOutgoing
                is FocusInteraction.Focus -> outgoingSpec
                else -> null
            }
        } else {
            null
        }

        // A null spec from any branch makes the change jump at once instead of animating.
        if (spec != null) {
            animatable.animateTo(targetValue, spec)
        } else {
            animatable.snapTo(targetValue)
        }
    }
}
