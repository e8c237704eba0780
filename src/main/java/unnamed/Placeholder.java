package unnamed;

/** What PlaceholderImpl implements; the shrinker left no members in it, and nothing calls any. */
public interface Placeholder {
}
