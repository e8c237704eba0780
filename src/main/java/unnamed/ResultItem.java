package unnamed;

/** The item that ResultCallback5 receives; the shrinker left no members in it, and nothing calls any. */
public interface ResultItem {
}
