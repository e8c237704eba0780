package unnamed;

/** Supertype of UserIdHolder2; the shrinker left no members in it, and its subtypes call none. */
public abstract class BaseUserId {
}
