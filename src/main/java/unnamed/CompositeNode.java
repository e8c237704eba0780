package unnamed;

/**
 * Merges both contracts into one type and adds no members.
 */
public interface CompositeNode extends NodeContract, NodeObserver {
}
