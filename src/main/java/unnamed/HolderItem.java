package unnamed;

/** The item that ItemHolder4 holds; the shrinker left no members in it, and nothing calls any. */
public interface HolderItem {
}
