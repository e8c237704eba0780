package unnamed;

/** Supertype of IntKey; the shrinker left no members in it, and its subtypes call none. */
public abstract class BaseKey {
}
