package unnamed;

/** An item with its position, ordered by it (SortComparator2 kinds 10 and 11). */
public class ItemWithIndex {
    public Integer index;
}
