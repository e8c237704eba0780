package unnamed;

/** The owner of an ItemHolder's item; the shrinker left no members in it, and nothing calls any. */
public interface ItemOwner {
}
