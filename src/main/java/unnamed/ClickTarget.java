package unnamed;

/**
 * What ClickDelegate4 forwards a click to: the bound object's trigger. No file of the tree shows
 * an implementer.
 */
public interface ClickTarget {
    void trigger();
}
