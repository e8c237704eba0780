package unnamed;

/** What DelegatingHolder2 implements; the shrinker left no members in it, and nothing calls any. */
public interface HolderCallback {
}
