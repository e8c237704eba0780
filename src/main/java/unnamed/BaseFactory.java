package unnamed;

/** Supertype of DefaultFactory; the shrinker left no members in it, and its subtypes call none. */
public abstract class BaseFactory {
}
