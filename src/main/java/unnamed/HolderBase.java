package unnamed;

/** Supertype of SingletonHolder; the shrinker left no members in it, and nothing calls any. */
public abstract class HolderBase {
}
