package unnamed;

/** The item that IndexedProvider maps an index to; the shrinker left no members in it, and nothing calls any. */
public interface ItemHandle {
}
