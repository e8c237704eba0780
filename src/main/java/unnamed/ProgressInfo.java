package unnamed;

/** The detail that ProgressListener receives; the shrinker left no members in it, and nothing calls any. */
public interface ProgressInfo {
}
