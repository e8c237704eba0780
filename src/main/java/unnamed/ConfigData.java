package unnamed;

/** The configuration that ConfigHolder holds; the shrinker left no members in it, and nothing calls any. */
public interface ConfigData {
}
