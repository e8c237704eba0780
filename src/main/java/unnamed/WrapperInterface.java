package unnamed;

/** Supertype of UserIdHolder and StateWrapper; the shrinker left no members in it, and its subtypes call none. */
public interface WrapperInterface {
}
