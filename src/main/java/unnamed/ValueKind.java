package unnamed;

/** The kind of a NamedValue; the shrinker left no members in it, and nothing calls any. */
public interface ValueKind {
}
