package unnamed;

/** Supertype of BooleanDetail; the shrinker left no members in it, and nothing calls any. */
public abstract class Detail {
}
