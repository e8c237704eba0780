package unnamed;

/** Supertype of MovieUsers (a key by event id); the shrinker left no members in it, and nothing calls any. */
public abstract class KeyBase {
}
