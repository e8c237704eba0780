package unnamed;

/** The target of a screen transition (UserIdKey is one); the shrinker left no members in it, and nothing calls any. */
public interface TransitionTarget {
}
