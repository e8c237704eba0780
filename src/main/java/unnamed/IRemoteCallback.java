package unnamed;

/** The remote callback that IResultCallback passes on; the shrinker left no members in it, and nothing calls any. */
public interface IRemoteCallback {
}
