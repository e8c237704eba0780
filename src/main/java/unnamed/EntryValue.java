package unnamed;

/** The value of a NamedEntry2; the shrinker left no members in it, and nothing calls any. */
public interface EntryValue {
}
