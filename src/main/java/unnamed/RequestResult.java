package unnamed;

/** Supertype of WrappedError; the shrinker left no members in it, and nothing calls any. */
public abstract class RequestResult {
}
