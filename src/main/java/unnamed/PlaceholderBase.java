package unnamed;

/** Supertype of EmptyPlaceholder; the shrinker left no members in it, and nothing calls any. */
public abstract class PlaceholderBase {
}
