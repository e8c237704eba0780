package unnamed;

/** Supertype of ExternalRequestContext; the shrinker left no members in it, and nothing calls any. */
public abstract class RequestContextBase {
}
