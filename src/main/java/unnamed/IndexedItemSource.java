/*
 * Maps between data indexes and calculated positions, reports per-index counts, and fetches
 * LinePoint items by position.
 */
package unnamed;

public interface IndexedItemSource {
    int getCountOf(int dataIndex);

    int getIndexOf(int calculatedPosition);

    LinePoint getItemAt(long position);

    int getLeadingCount(int dataIndex);

    Object getSource();

    int getTrailingCount(int dataIndex);
}
