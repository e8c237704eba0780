package unnamed;

/** Supertype of BaseRequestState; the shrinker left no members in it, and its subtypes call none. */
public abstract class AbstractRequestState {
}
