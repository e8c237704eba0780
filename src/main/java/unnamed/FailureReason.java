package unnamed;

/** The reason that ReasonedException carries; the shrinker left no members in it, and nothing calls any. */
public interface FailureReason {
}
