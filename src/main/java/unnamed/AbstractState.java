package unnamed;

/** Supertype of BaseEventState; the shrinker left no members in it, and its subtypes call none. */
public abstract class AbstractState {
}
