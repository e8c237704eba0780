package unnamed;

/** The file manager that CacheHolder4 holds; the shrinker left no members in it, and nothing calls any. */
public interface CacheFileManager {
}
