package unnamed;

/** An entry ordered by its name, case-insensitively (SortComparator2 kinds 2 to 4). */
public class NameEntry {
    public String name;
}
