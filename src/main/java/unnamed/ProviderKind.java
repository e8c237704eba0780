package unnamed;

/** Supertype of SingletonProvider; the shrinker left no members in it, and nothing calls any. */
public interface ProviderKind {
}
