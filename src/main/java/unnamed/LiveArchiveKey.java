package unnamed;

/** Supertype of TransitionLiveArchiveKey; the shrinker left no members in it, and its subtypes call none. */
public interface LiveArchiveKey {
}
