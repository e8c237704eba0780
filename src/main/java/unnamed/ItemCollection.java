package unnamed;

/**
 * Iterable items looked up by ItemKey through contains and find.
 */
public interface ItemCollection extends Iterable, IteratorMarker {
    boolean contains(ItemKey key);

    ItemHolder3 find(ItemKey key);

    boolean isEmpty();
}
