package unnamed;

/** Supertype of JsonPayload2; the shrinker left no members in it, and nothing calls any. */
public abstract class PayloadBase {
}
