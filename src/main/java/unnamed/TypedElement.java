package unnamed;

/** Where an item of a given size starts in a layout of a given size (a snap or alignment position). */
public interface TypedElement {
    int computeOffset(int layoutSize, int itemSize, int beforePadding, int afterPadding);
}
