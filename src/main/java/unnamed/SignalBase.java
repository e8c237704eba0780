package unnamed;

/** Supertype of Signal; the shrinker left no members in it, and nothing calls any. */
public abstract class SignalBase {
}
