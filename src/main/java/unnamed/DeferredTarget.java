package unnamed;

import androidx.media3.common.Timeline;

/**
 * The two listeners a DeferredUpdateTask hands a player's state to once the player posts it: the
 * playback state, and (kind 0) the timeline.
 */
public class DeferredTarget {
    public interface StateListener {
        void onStateChanged(int playbackState);
    }

    public interface TimelineListener {
        void onTimelineChanged(Timeline timeline);
    }

    public final StateListener stateListener;
    public final TimelineListener timelineListener;

    public DeferredTarget(StateListener stateListener, TimelineListener timelineListener) {
        this.stateListener = stateListener;
        this.timelineListener = timelineListener;
    }
}
