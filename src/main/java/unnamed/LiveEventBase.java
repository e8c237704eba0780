package unnamed;

/** Supertype of LiveEventHolder; the shrinker left no members in it, and its subtypes call none. */
public abstract class LiveEventBase {
}
