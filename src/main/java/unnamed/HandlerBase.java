package unnamed;

/** Supertype of BaseJobHandler; the shrinker left no members in it, and nothing calls any. */
public abstract class HandlerBase {
}
