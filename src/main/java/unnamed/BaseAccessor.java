package unnamed;

/** Supertype of AbstractAccessor; the shrinker left no members in it, and its subtypes call none. */
public abstract class BaseAccessor {
}
