package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tv.quasalia.service.data.LocalizedMessage

/*
 * The jobs of the merged collector and suspend block (MixedFlowCollector, CoroutineBlock: they stay out,
 * other kinds of theirs reach private and internal library members) that the knot's files use, under
 * plain names, with the first commit's bodies.
 */

/**
 * MixedFlowCollector kind 12: an indication's interactions. Start events are added to [active] and end
 * events remove their start; the flags are rebuilt from the whole list each time (1 focused, 2 hovered,
 * 4 pressed), so a bit stays set while any matching interaction is active.
 */
class IndicationFlagsCollector(private val active: InteractionList, private val states: InteractionStates) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        val interaction = value
        if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus && interaction !is PressInteraction.Press) {
            if (interaction is HoverInteraction.Exit) active.remove(interaction.enter)
            else if (interaction is FocusInteraction.Unfocus) active.remove(interaction.focus)
            else if (interaction is PressInteraction.Release) active.remove(interaction.press)
            else if (interaction is PressInteraction.Cancel) active.remove(interaction.press)
        } else {
            active.add(interaction)
        }
        val content = active.content
        val size = active.size
        var flags = 0
        for (index in 0 until size) {
            val current = content[index] as Interaction
            if (current is HoverInteraction.Enter) {
                flags = flags or 2
            } else if (current is FocusInteraction.Focus) {
                flags = flags or 1
            } else if (current is PressInteraction.Press) {
                flags = flags or 4
            }
        }
        states.activeFlags.set(flags)
    }
}

/**
 * MixedFlowCollector kind 26: pairs presses with releases or cancels in [counter]; [node] is pressed
 * while the count is positive and redraws when that changes.
 */
class PressCountCollector(private val counter: CounterHolder, private val node: PressIndicatorNode) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        val interaction = value
        if (interaction is PressInteraction.Press) counter.count++
        else if (interaction is PressInteraction.Release) counter.count--
        else if (interaction is PressInteraction.Cancel) counter.count--
        val b = counter.count > 0
        if (node.pressed != b) {
            node.pressed = b
            ViewUtils2.invalidate(node)
        }
    }
}

/**
 * MixedFlowCollector kind 23: moves [runner] to each new target position. It animates (in [scope]) only
 * when both positions are specified and their y halves differ; otherwise it jumps straight there.
 */
class AnimatedTargetCollector(
    private val runner: Animatable<TickValue, AnimationVector2D>,
    private val scope: CoroutineScope,
) : FlowCollector<TickValue> {
    override suspend fun emit(value: TickValue) {
        val value2 = value.packed
        if ((runner.currentValue().packed and 0x7fffffff7fffffffL) != 9205357640488583168L
            && (value2 and 0x7fffffff7fffffffL) != 9205357640488583168L
            && Float.fromBits((runner.currentValue().packed and 0xffffffffL).toInt())
            != Float.fromBits((0xffffffffL and value2).toInt())
        ) {
            scope.launch(block = AnimateToBlock(runner, value2, null, 9))
        } else {
            runner.snapTo(TickValue(value2))
        }
    }
}

/** CoroutineBlock kind 3: the collab screen's message, sent as a LocalizedMessageAction on its event channel. */
object CollabMessageTask {
    @JvmStatic
    fun of(events: Channel<Any?>, message: LocalizedMessage): suspend CoroutineScope.() -> Unit = {
        events.send(LocalizedMessageAction(message))
    }
}
