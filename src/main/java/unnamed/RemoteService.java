package unnamed;

/** The remote service a ComponentClient connects to; the shrinker left no members in it, and nothing calls any. */
public interface RemoteService {
}
