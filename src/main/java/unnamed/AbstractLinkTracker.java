package unnamed;

/** Supertype of BaseLinkTracker; the shrinker left no members in it, and its subtypes call none. */
public abstract class AbstractLinkTracker {
}
