/*
 * Source of a keyframe timeline and its list of items, with an emptiness check.
 */
package unnamed;

import java.util.List;

public interface TrackSource {
    KeyframeTimeline getTimeline();

    List getItems();

    boolean isEmpty();
}
