package unnamed;

/** Supertype of WrappedBinding; the shrinker left no members in it, and its subtypes call none. */
public abstract class UiHolder {
}
