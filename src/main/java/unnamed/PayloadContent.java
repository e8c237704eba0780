package unnamed;

/** Supertype of JsonPayload; the shrinker left no members in it, and nothing calls any. */
public abstract class PayloadContent {
}
