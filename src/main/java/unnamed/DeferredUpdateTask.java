/*
 * Forwards a player's playback state to a DeferredTarget's state listener when the task runs. Mode
 * 0 also forwards the timeline.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

public final class DeferredUpdateTask implements Runnable {

    public final int mode;
    public final DeferredTarget target;
    public final Player state;

    public DeferredUpdateTask(DeferredTarget target, Player state, int index) {
        this.mode = index;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        // The player is queried at run time, not when the task is built.
        Player state = this.state;
        DeferredTarget target = this.target;
        switch(this.mode) {
            case 0: {
                target.stateListener.onStateChanged(state.getPlaybackState());
                // The timeline is read only when the available commands contain 17. Otherwise the
                // listener receives Timeline.EMPTY.
                target.timelineListener.onTimelineChanged(state.getAvailableCommands().contains(17) ? state.getCurrentTimeline() : Timeline.EMPTY);
                break;
            }
            default: {
                target.stateListener.onStateChanged(state.getPlaybackState());
            }
        }
    }
}
