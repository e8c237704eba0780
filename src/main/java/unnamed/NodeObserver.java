package unnamed;

/** One of CompositeNode's supertypes; the shrinker left no members in it, and nothing calls any. */
public interface NodeObserver {
}
