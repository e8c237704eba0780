package unnamed;

/** Supertype of DataTag; the shrinker left no members in it, and its subtypes call none. */
public interface BaseDataTag {
}
