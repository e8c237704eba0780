/*
 * Handles a StateEvent that turns playing on or off for a TimelineState. When the requested value
 * differs from the current one, it writes the value to the playing MutableState and then starts or
 * stops playback through Constants2. Turning playing on also launches a StateAction coroutine for
 * the selected item, and turning it off clears jobController.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class StateChangeAction implements Function1 {
    public final TimelineState state;
    public final boolean enabled;
    public final Scope scope;
    public final DragEvent2 dragEvent;
    public final Callbacks callbacks;
    public final Model stateFlow;
    public final Config3 jobController;
    public final CoroutineScope coroutineScope;
    public final SequentialStageRunner repository;

    public StateChangeAction(TimelineState state, boolean enabled, Scope scope,
                             DragEvent2 dragEvent, Callbacks callbacks, Model stateFlow,
                             Config3 jobController, CoroutineScope coroutineScope,
                             SequentialStageRunner repository) {
        this.state = state;
        this.enabled = enabled;
        this.scope = scope;
        this.dragEvent = dragEvent;
        this.callbacks = callbacks;
        this.stateFlow = stateFlow;
        this.jobController = jobController;
        this.coroutineScope = coroutineScope;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p0) {
        StateEvent stateEvent = (StateEvent) p0;
        TimelineState timelineState = this.state;
        // A matching value returns at once, so repeated events neither restart playback nor launch
        // another coroutine.
        if (timelineState.isPlaying() == stateEvent.isEnabled()) {
            return Unit.INSTANCE;
        }

        boolean enabledValue = stateEvent.isEnabled();
        ((MutableState) timelineState.playing).setValue(Boolean.valueOf(enabledValue));

        // Playback starts only when the enabled flag is also set; with enabled false, an on event
        // still sets playing to true but takes the stop path.
        if (timelineState.isPlaying() && this.enabled) {
            Constants2.startPlayback(this.scope, timelineState, this.dragEvent, this.callbacks, this.stateFlow);
        } else {
            Constants2.stopPlayback(timelineState);
        }

        if (stateEvent.isEnabled()) {
            // With no selected item, nothing is launched.
            LineBoundary boundary = timelineState.getSelectedItem();
            if (boundary != null) {
                StateAction action = new StateAction(this.repository, this.dragEvent, timelineState,
                        boundary, this.stateFlow, null, 4);
                ViewUtils2.startCoroutineWithDefaults(this.coroutineScope, null, null, action, 3);
            }
        }

        if (!stateEvent.isEnabled()) {
            // Runs only for an off event, after playback has already been stopped above.
            this.jobController.clear(null);
        }

        return Unit.INSTANCE;
    }
}
