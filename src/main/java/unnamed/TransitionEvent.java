package unnamed;

/** Supertype of TransitionLiveArchive; the shrinker left no members in it, and its subtypes call none. */
public interface TransitionEvent {
}
