package unnamed;

import java.util.HashMap;
import java.util.Map;
import tv.quasalia.service.data.LiveEvent;

/**
 * Where a live event counts (LiveEvent.eventTarget): lives, movies or both. b maps the server's
 * value to its entry.
 */
public enum LiveEventTarget {
    LIVE(LiveEvent.TARGET_LIVE_EVENT),
    MOVIE(LiveEvent.TARGET_MOVIE_EVENT),
    BOTH(LiveEvent.TARGET_BOTH_EVENT);

    public static final Map<Integer, LiveEventTarget> b = new HashMap<>();

    static {
        for (LiveEventTarget target : values()) {
            b.put(target.value, target);
        }
    }

    public final int value;

    LiveEventTarget(int value) {
        this.value = value;
    }
}
