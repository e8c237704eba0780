package unnamed;

/** Supertype of ScrollStateListener and TypedListener; the shrinker left no members in it, and its subtypes call none. */
public interface BaseListener {
}
