package unnamed;

/** The timeline of a TrackSource; the shrinker left no members in it, and nothing calls any. */
public interface KeyframeTimeline {
}
