package unnamed;

/** The target that IoBiConsumer writes to; the shrinker left no members in it, and nothing calls any. */
public interface IoTarget {
}
