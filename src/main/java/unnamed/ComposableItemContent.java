package unnamed;

/**
 * A listener that takes four values at once: PackedRectAction hands it a packed colour's red,
 * green, blue and alpha channels.
 */
public interface ComposableItemContent {
    void accept(Object first, Object second, Object third, Object fourth);
}
