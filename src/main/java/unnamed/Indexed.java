package unnamed;

/** A value with its position, ordered by it (SortComparator2 kind 18). */
public class Indexed {
    public int index;
}
