package unnamed;

/** Supertype of LoadedState; the shrinker left no members in it, and its subtypes call none. */
public interface UserToggleState {
}
