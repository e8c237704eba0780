package unnamed;

/**
 * An item's position in an ordering (MultiComparator kind 2 sorts by it, higher positions first).
 */
public interface IndexLookup {
    /** The position of the item in the ordering. */
    int getIndex(Object item);
}
