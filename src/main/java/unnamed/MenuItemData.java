package unnamed;

/** The data that a MenuItemView carries; the shrinker left no members in it, and nothing calls any. */
public interface MenuItemData {
}
