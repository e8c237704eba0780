package unnamed;

/** Supertype of SkipCardUsageState (StreamerRankBadgeView's ui state); the shrinker left no members in it, and its subtypes call none. */
public abstract class StreamerRankState {
}
