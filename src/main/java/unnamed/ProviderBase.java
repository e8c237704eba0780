package unnamed;

/** Supertype of ConfigProvider; the shrinker left no members in it, and its subtypes call none. */
public interface ProviderBase {
}
