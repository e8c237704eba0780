package unnamed;

/** Supertype of StatusType; the shrinker left no members in it, and its subtypes call none. */
public abstract class StatusBase {
}
