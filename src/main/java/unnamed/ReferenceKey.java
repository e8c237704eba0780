package unnamed;

/** The key that WeakKeyReference refers to; the shrinker left no members in it, and nothing calls any. */
public interface ReferenceKey {
}
